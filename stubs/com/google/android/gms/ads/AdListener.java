// Stand-in for Google Mobile Ads (play-services-ads, not served): it serves no ad; events of a banner.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdLoaded() {}

  public void onAdFailedToLoad(LoadAdError error) {}
}
