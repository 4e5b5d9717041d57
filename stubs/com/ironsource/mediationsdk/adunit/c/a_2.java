// Stand-in for ironSource internal ad-unit config (not served): ad unit, instance, providers, settings and reload config.
package com.ironsource.mediationsdk.adunit.c;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.model.NetworkSettings;

import java.util.List;

public class a_2 {
    public final IronSource.AD_UNIT a;
    public final String b;
    public final List<NetworkSettings> c;
    public final Settings h;
    public final int d;
    public final int e;
    public final int f;
    public final int g;
    public final com.ironsource.mediationsdk.adunit.c.b.a_2 i;

    public a_2(IronSource.AD_UNIT adUnit, String instanceName, List<NetworkSettings> providers, Settings settings,
               int maxSmashes, int loadTimeout, int delay, int expiry, com.ironsource.mediationsdk.adunit.c.b.a_2 reload) {
        this.a = adUnit;
        this.b = instanceName;
        this.c = providers;
        this.h = settings;
        this.d = maxSmashes;
        this.e = loadTimeout;
        this.f = delay;
        this.g = expiry;
        this.i = reload;
    }

    // Whether instances are capped per session.
    public boolean a() {
        return false;
    }

    // Auction settings of the ad unit.
    public static class Settings {
        public long k;
        public long j;
        public boolean n;
        private boolean reloadAfterShow;

        public boolean b() {
            return reloadAfterShow;
        }
    }
}
