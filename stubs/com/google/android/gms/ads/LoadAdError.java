// Stand-in for Google Mobile Ads (play-services-ads, not served): it serves no ad; why an ad did not load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
  public LoadAdError(int code, String message) {
    super(code, message);
  }
}
