// Stand-in for ironSource's manual rewarded-video listener (not served).
package com.ironsource.mediationsdk.sdk;

public interface RewardedVideoManualListener {
    void onRewardedVideoAdLoadFailed(com.ironsource.mediationsdk.logger.IronSourceError error);
}
