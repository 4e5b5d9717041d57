// Stand-in for the Appodeal SDK (not served): it serves no ad; nothing is ever loaded, so no callback fires and show() fails.
package com.appodeal.ads;

import android.app.Activity;

import app.consent.manager.Consent;

public class Appodeal {
  public static final int INTERSTITIAL = 3;
  public static final int BANNER = 4;
  public static final int BANNER_VIEW = 64;
  public static final int REWARDED_VIDEO = 128;

  public static void initialize(Activity activity, String appKey, int adTypes, Consent consent) {}

  public static boolean isLoaded(int adType) {
    return false;
  }

  public static boolean show(Activity activity, int adType) {
    return false;
  }

  public static void setBannerViewId(int viewId) {}

  public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {}

  public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {}

  public static void setBannerCallbacks(BannerCallbacks callbacks) {}

  public static void destroy(int adType) {}
}
