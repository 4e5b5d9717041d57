/*
 * Callback holding a P and a banner layout. a() calls f_3.d(), reports event 3100, releases j_3,
 * calls h() on the layout, clears P's g and h_3 fields and moves P to state P.e.b; a(String) only
 * logs the message.
 */
package com.ironsource.mediationsdk;

import static com.beldetec.vpn.StringDecryptor.decrypt;

import com.ironsource.mediationsdk.logger.IronLog;

final class P$b implements m.h {

    private P b;
    private IronSourceBannerLayout a;

    P$b(P p, IronSourceBannerLayout layout) {
        b = p;
        a = layout;
    }

    @Override
    public final void a() {
        IronLog.INTERNAL.verbose(decrypt(""));
        b.f_3.d();
        // The event value comes from j_3.m() when j_3 exists, otherwise from k_2.
        int value = b.j_3 != null ? b.j_3.m() : b.k_2;
        b.j(3100, null, value);
        if (b.j_3 != null) {
            IronLog.INTERNAL.verbose(decrypt("") + b.j_3.p());
            b.j_3.a();
            // Cleared after its a() call, so later checks on j_3 skip the released object.
            b.j_3 = null;
        }
        a.h();
        b.g = null;
        b.h_3 = null;
        b.k(P.e.b);
    }

    @Override
    public final void a(String errorMessage) {
        IronLog.API.error(decrypt("") + errorMessage);
    }
}
