// Stand-in for the Appodeal SDK (not served): it serves no ad; events of an interstitial.
package com.appodeal.ads;

public interface InterstitialCallbacks {
  void onInterstitialLoaded(boolean isPrecache);

  void onInterstitialFailedToLoad();

  void onInterstitialShowFailed();

  void onInterstitialShown();

  void onInterstitialClicked();

  void onInterstitialClosed();

  void onInterstitialExpired();
}
