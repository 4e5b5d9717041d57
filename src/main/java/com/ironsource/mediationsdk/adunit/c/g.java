/*
 * Interstitial manager. The constructor turns the interstitial configuration into the a_2 config
 * passed to d. a(...) obtains an adapter for a network through
 * com.ironsource.mediationsdk.d.a().b, and b(...) wraps an adapter in a d.b_2 smash carrying this
 * manager's settings. b casts its adapter argument unchecked; that cast holds for any value
 * returned by a, which only lets BaseAdInteractionAdapter instances through.
 */
package com.ironsource.mediationsdk.adunit.c;

import com.beldetec.vpn.StringDecryptor;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceSegment;
import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter;
import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdInteractionAdapter;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.model.NetworkSettings;
import com.ironsource.mediationsdk.model.i;

import java.util.List;
import java.util.Set;

public final class g extends d {
    /**
     * -1 fills the slot that h fills with its configuration field i. The scheduler mode is a_3.a,
     * which c_2.a(), c_2.b() and d's restart checks all treat as off. The other two scheduler
     * values come from i.k and i.j.
     */
    public g(List<NetworkSettings> providers, i interstitialConfigurations, String instanceName, Set<ImpressionDataListener> set, IronSourceSegment currentSegment) {
        super(new com.ironsource.mediationsdk.adunit.c.a_2(
                IronSource.AD_UNIT.INTERSTITIAL,
                instanceName,
                providers,
                interstitialConfigurations.i,
                interstitialConfigurations.c,
                interstitialConfigurations.e,
                interstitialConfigurations.f,
                -1,
                new
                        com.ironsource.mediationsdk.adunit.c.b.a_2(
                        com.ironsource.mediationsdk.adunit.c.b.a_2.a_3.a
                        , interstitialConfigurations.i.k
                        , interstitialConfigurations.i.j)
        ), set, currentSegment);
    }

    /**
     * Returns null when the factory yields nothing or yields an adapter that is not a
     * BaseAdInteractionAdapter. Because the instanceof check comes before the cast, the catch
     * branch would only log the message and also return null.
     */
    private static BaseAdInteractionAdapter<?, AdapterAdInteractionListener> H(NetworkSettings networkSettings, IronSource.AD_UNIT adUnit) {
        BaseAdAdapter baseAdAdapter = com.ironsource.mediationsdk.d.a().b(networkSettings, adUnit);
        if (baseAdAdapter != null && (baseAdAdapter instanceof BaseAdInteractionAdapter)) {
            try {
                return (BaseAdInteractionAdapter) baseAdAdapter;
            } catch (Exception e) {
                IronLog.INTERNAL.error(StringDecryptor.decrypt("") + e.getMessage());
                return null;
            }
        }
        return null;
    }

    @Override
    protected final BaseAdAdapter a(NetworkSettings networkSettings, IronSource.AD_UNIT adUnit) {
        return H(networkSettings, adUnit);
    }

    /**
     * Each smash gets the unit, o_2.b, its waterfall priority and auction id, the manager fields
     * h_3, f_3 and g, its network settings and o_2.g. This manager is passed as the third
     * constructor argument.
     */
    @Override
    protected final com.ironsource.mediationsdk.adunit.d.a.c_2 b(NetworkSettings networkSettings, BaseAdAdapter baseAdAdapter, int priority, String auctionId) {
        BaseAdInteractionAdapter<?, AdapterAdInteractionListener> baseAdInteractionAdapter = (BaseAdInteractionAdapter<?, AdapterAdInteractionListener>) baseAdAdapter;
        return new com.ironsource.mediationsdk.adunit.d.b_2(
                new com.ironsource.mediationsdk.adunit.d.a_2(
                        IronSource.AD_UNIT.INTERSTITIAL,
                        this.o_2.b,
                        priority,
                        h_3,
                        auctionId,
                        f_3,
                        g,
                        networkSettings,
                        this.o_2.g
                ),
                baseAdInteractionAdapter,
                this);
    }
}
