// Stand-in for ironSource internal rewarded-video callback manager (not served): passes rewarded-video events to the app's listener, when one is set.
package com.ironsource.mediationsdk;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoManualListener;

public class aa {
    private static final aa instance = new aa();
    public Object a;

    public static aa a() {
        return instance;
    }

    private void log(String event) {
        Log.d("ironSource RV", event);
    }

    public void a(Placement placement) {
        log("rewarded: " + placement.getPlacementName());
    }

    public void a(boolean available) {
        log("available: " + available);
    }

    public void a(IronSourceError error) {
        log("show failed: " + error);
    }

    public void b() {
        log("opened");
    }

    public void c() {
        log("closed");
    }

    public void d() {
        log("started");
    }

    public void e() {
        log("ended");
    }

    // Stand-in for ironSource internal manual-load failure task (not served): tells the manual rewarded-video listener that loading failed.
    public static final class ManualLoadFailedTask implements Runnable {
        private final aa manager;
        private final IronSourceError error;

        public ManualLoadFailedTask(aa manager, IronSourceError error) {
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
}
