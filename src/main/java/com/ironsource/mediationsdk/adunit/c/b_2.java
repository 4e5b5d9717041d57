/*
 * Routes ad-unit callbacks to the singleton bridge for the unit held in field a. Interstitial
 * events go to B.a(), rewarded video events go to aa.a(), and any other unit only produces an
 * internal warning. Every method branches on a in the same way, so an instance talks only to the
 * bridge matching the unit it was built with.
 */
package com.ironsource.mediationsdk.adunit.c;

import com.beldetec.vpn.StringDecryptor;
import com.ironsource.mediationsdk.B;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.aa;
import com.ironsource.mediationsdk.aa.ManualLoadFailedTask;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.RewardedVideoManualListener;

final class b_2 {
    IronSource.AD_UNIT a;

    public b_2(IronSource.AD_UNIT adUnit) {
        this.a = adUnit;
    }

    /**
     * Reports a failed load. Interstitial calls B.a().a directly. Rewarded video wraps the error
     * in a ManualLoadFailedTask and hands it to com.ironsource.environment.e.c_2.a instead of
     * calling aa directly.
     */
    final void a(IronSourceError error) {
        if (a == IronSource.AD_UNIT.INTERSTITIAL) {
            B.a().a(error);
        } else
        if (a == IronSource.AD_UNIT.REWARDED_VIDEO) {
            aa manager = aa.a();
            // only a manual rewarded video listener gets this callback
            if (manager.a instanceof RewardedVideoManualListener) {
                com.ironsource.environment.e.c_2.a.a(new ManualLoadFailedTask(manager, error));
            }
        } else {
            IronLog.INTERNAL.warning(StringDecryptor.decrypt("") + a);
        }
    }

    /**
     * Passes the flag only to the rewarded video bridge; an interstitial unit falls into the
     * warning branch here.
     */
    final void b(boolean z) {
        if (a == IronSource.AD_UNIT.REWARDED_VIDEO) {
            aa.a().a(z);
        } else {
            IronLog.INTERNAL.warning(StringDecryptor.decrypt("") + a);
        }
    }

    /**
     * Uses the same unit split as a(IronSourceError), but a rewarded video error goes straight to
     * aa.a().a, with no listener-type check and no task wrapping.
     */
    final void c(IronSourceError error) {
        if (a == IronSource.AD_UNIT.INTERSTITIAL) {
            B.a().b(error);
        } else
        if (a == IronSource.AD_UNIT.REWARDED_VIDEO) {
            aa.a().a(error);
        } else {
            IronLog.INTERNAL.warning(StringDecryptor.decrypt("") + a);
        }
    }
}
