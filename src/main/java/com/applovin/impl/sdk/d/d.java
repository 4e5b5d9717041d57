/*
 * Records per-ad timing and event figures through a tracker obtained from sdk.ac() for the ad,
 * each chain of a(key, value) calls ending with a(). The show call a() stamps shownAtMillis, and
 * the click and other timed events report elapsed time only once that stamp exists. All time
 * fields are read and written under the lock d. Static helpers record load figures without an
 * instance.
 */
package com.applovin.impl.sdk.d;

import android.annotation.TargetApi;
import android.app.Activity;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.ad.AppLovinAdImpl;
import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.utils.h;
import com.beldetec.vpn.StringDecryptor;

public class d {
    private final long e;
    private long firstClickAtMillis;
    private long h_3;
    private final Object d = new Object();
    private final n a;
    private long shownAtMillis;
    private final g b;
    private final c_2.a_2 c;

    /**
     * Throws for a null ad or a null sdk. On success it records the ad source's ordinal under
     * b_2.a and keeps the ad's creation time for the show-delay figure.
     */
    public d(AppLovinAdImpl loadedAd, n sdk) {
        if (loadedAd == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        } else if (sdk != null) {
            this.a = sdk;
            this.b = sdk.T();
            this.c = sdk.ac().a(loadedAd);
            this.c.a(b_2.a, loadedAd.getSource().ordinal()).a();
            this.e = loadedAd.getCreatedAtMillis();
        } else {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
    }

    public static void a(long ms, AppLovinAdBase loadedAd, n sdk) {
        if (loadedAd != null && sdk != null) {
            sdk.ac().a(loadedAd).a(b_2.b, ms).a();
        }
    }

    public static void a(AppLovinAdBase ad, n sdk) {
        if (ad != null && sdk != null) {
            sdk.ac().a(ad).a(b_2.c, ad.getFetchLatencyMillis()).a(b_2.d, ad.getFetchResponseSize()).a();
        }
    }

    /**
     * Does nothing before a() has stamped a show time; e.g. shown at 1000 and called at 4500
     * records 3500.
     */
    private void a(b_2 type) {
        synchronized (this.d) {
            if (this.shownAtMillis > 0) {
                this.c.a(type, System.currentTimeMillis() - this.shownAtMillis).a();
            }
        }
    }

    /**
     * Copies the counter's two byte totals, two event counts and flag (as 1 or 0) into the ad's
     * tracker.
     */
    public static void a(e statsCounter, AppLovinAdBase ad, n sdk) {
        if (ad != null && sdk != null && statsCounter != null) {
            sdk.ac().a(ad).a(b_2.e, statsCounter.c()).a(b_2.f, statsCounter.d()).a(b_2.u, statsCounter.g()).a(b_2.v, statsCounter.h()).a(b_2.w, statsCounter.b() ? 1L : 0L).a();
        }
    }

    @TargetApi(24)
    public void a() {
        this.c.a(b_2.j, this.b.a(f.b)).a(b_2.i, this.b.a(f.d));
        synchronized (this.d) {
            if (this.e > 0) {
                this.shownAtMillis = System.currentTimeMillis();
                long sdkLaunchMillis = this.shownAtMillis - this.a.O();
                long offMs = this.shownAtMillis - this.e;
                long wasOffscreen = h.a(this.a.L()) ? 1 : 0;
                Activity topActivity = this.a.af().a();
                this.c.a(b_2.h, sdkLaunchMillis).a(b_2.g, offMs).a(b_2.p, wasOffscreen).a(b_2.x, (!com.applovin.impl.sdk.utils.g.f() || topActivity == null || !topActivity.isInMultiWindowMode()) ? 0L : 1L);
            }
        }
        this.c.a();
    }

    public void a(long dequeueTime) {
        this.c.a(b_2.r, dequeueTime).a();
    }

    public void b() {
        synchronized (this.d) {
            // Only the first click counts: once firstClickAtMillis is set, later calls do nothing,
            // and a click before show records no delay.
            if (this.firstClickAtMillis < 1) {
                this.firstClickAtMillis = System.currentTimeMillis();
                if (this.shownAtMillis > 0) {
                    this.c.a(b_2.m, this.firstClickAtMillis - this.shownAtMillis).a();
                }
            }
        }
    }

    public void b(long dequeueTime) {
        this.c.a(b_2.q, dequeueTime).a();
    }

    public void c() {
        a(b_2.k);
    }

    public void c(long dequeueTime) {
        this.c.a(b_2.s, dequeueTime).a();
    }

    public void d() {
        a(b_2.n);
    }

    public void d(long dequeueTime) {
        synchronized (this.d) {
            // Only the first positive dequeueTime is kept; a value of 0 or less leaves h_3 below
            // 1, so a later call can still record.
            if (this.h_3 < 1) {
                this.h_3 = dequeueTime;
                this.c.a(b_2.t, dequeueTime).a();
            }
        }
    }

    public void e() {
        a(b_2.o);
    }

    public void f() {
        a(b_2.l);
    }

    public void g() {
        this.c.a(b_2.y).a();
    }
}
