// Stand-in for ironSource internal manual-load failure task (not served): tells the manual rewarded-video listener that loading failed.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.RewardedVideoManualListener;

public final class aa$3 implements Runnable {
    private final aa manager;
    private final IronSourceError error;

    public aa$3(aa manager, IronSourceError error) {
        this.manager = manager;
        this.error = error;
    }

    @Override
    public void run() {
        if (manager.a instanceof RewardedVideoManualListener) {
            ((RewardedVideoManualListener) manager.a).onRewardedVideoAdLoadFailed(error);
        }
    }
}
