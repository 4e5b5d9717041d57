// Stand-in for Google Mobile Ads (play-services-ads, not served): it serves no ad; an error of an ad.
package com.google.android.gms.ads;

public class AdError {
  private final int code;
  private final String message;

  public AdError(int code, String message) {
    this.code = code;
    this.message = message;
  }
}
