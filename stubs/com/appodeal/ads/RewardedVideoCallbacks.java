// Stand-in for the Appodeal SDK (not served): it serves no ad; events of a rewarded video.
package com.appodeal.ads;

public interface RewardedVideoCallbacks {
  void onRewardedVideoLoaded(boolean isPrecache);

  void onRewardedVideoFailedToLoad();

  void onRewardedVideoShowFailed();

  void onRewardedVideoShown();

  void onRewardedVideoFinished(double amount, String name);

  void onRewardedVideoClosed(boolean isFinished);

  void onRewardedVideoExpired();

  void onRewardedVideoClicked();
}
