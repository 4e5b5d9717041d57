/*
 * Adds the reward callback for units whose smashes are d.a.b_2 types and whose adapters take an
 * AdapterAdRewardListener; everything else is inherited from d. a(smash, placement) forwards the
 * placement to aa.a().a only when the unit is rewarded video.
 */
package com.ironsource.mediationsdk.adunit.c;

import com.beldetec.vpn.StringDecryptor;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceSegment;
import com.ironsource.mediationsdk.aa;
import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdInteractionAdapter;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdRewardListener;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.model.Placement;

import java.util.Set;

public abstract class f<Smash extends com.ironsource.mediationsdk.adunit.d.a.b_2<?>> extends d<Smash, BaseAdInteractionAdapter<?, AdapterAdRewardListener>> implements com.ironsource.mediationsdk.adunit.c.a.c_2 {
    public f(com.ironsource.mediationsdk.adunit.c.a_2 config, Set<ImpressionDataListener> set, IronSourceSegment segment) {
        super(config, set, segment);
    }

    /**
     * Any other unit, interstitial included, gets only an internal warning, so no reward reaches
     * B.a().
     */
    @Override
    public final void a(com.ironsource.mediationsdk.adunit.d.a.b_2<?> smash, Placement placement) {
        IronLog.INTERNAL.verbose(d(smash.l()));
        if (t.a == IronSource.AD_UNIT.REWARDED_VIDEO) {
            aa.a().a(placement);
        } else {
            IronLog.INTERNAL.warning(StringDecryptor.decrypt("") + t.a);
        }
    }
}
