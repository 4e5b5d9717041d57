/*
 * Shows an ad and measures how much of it was seen with a countdown timer rather than a playback
 * position. Showing it lays out the close button and ad view through t and renders the ad. When
 * s() is true it starts a timer of v milliseconds that sets w_4 when it fires, and it queues
 * session registration one second later. q() and l() read w_4 and the timer to decide whether the
 * ad counts as fully watched and what percentage to report. h() reports that percentage before it
 * cancels the timer.
 */
package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.impl.adview.m;
import com.applovin.impl.sdk.e.y;
import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.w;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.beldetec.vpn.StringDecryptor;
import com.iab.omid.library.applovin.adsession.FriendlyObstructionPurpose;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class b_2 extends a_2 {
    /**
     * Layout helper built in the constructor from the inherited a, e_3 and b fields; a(ViewGroup)
     * uses it to place g_3 and f_3 in the container.
     */
    private final com.applovin.impl.adview.activity.a.b_2 t;
    /**
     * Started in a(ViewGroup) only when s() is true and v is positive; h() cancels it and sets it
     * to null.
     */
    private com.applovin.impl.sdk.utils.e u;
    private long v;

    /**
     * Only the timer's callback sets this flag; when s() is true, q() counts the ad as fully
     * watched only after it is set.
     */
    private AtomicBoolean w_4 = new AtomicBoolean();

    public b_2(com.applovin.impl.sdk.ad.e ad, Activity activity, n sdk,
                              AppLovinAdClickListener clickListener, AppLovinAdDisplayListener displayListener,
                              AppLovinAdVideoPlaybackListener videoPlaybackListener) {
        super(ad, activity, sdk, clickListener, displayListener, videoPlaybackListener);
        t = new com.applovin.impl.adview.activity.a.b_2(a, e_3, b);
    }

    @Override
    protected boolean r() {
        return false;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(long millisFinished) {

    }

    @Override
    public void b() {

    }

    @Override
    public void a(ViewGroup container2) {
        t.a(g_3, f_3, container2);

        a(false);

        f_3.renderAd(a);

        a(StringDecryptor.decrypt(""), a.P());

        // v is computed once per show. A result of zero, as for any ad that is not an ad.a_2,
        // starts no timer, so w_4 stays false.
        if (s()) {
            v = c();

            if (v > 0) {
                if (w.a()) {
                    c.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + v + StringDecryptor.decrypt(""));
                }

                u = com.applovin.impl.sdk.utils.e.a(v, b, new Runnable() {
                    @Override
                    public void run() {
                        if (w.a()) {
                            c.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                        }

                        w_4.set(true);
                    }
                });
            }
        }

        // With a non-negative a.s(), the close button is passed to the inherited a(...) with that
        // value and a runnable that records the reveal time in i_3. A negative value shows the
        // button at once.
        if (g_3 != null) {
            if (a.s() >= 0) {
                a(g_3, a.s(), new Runnable() {
                    @Override
                    public void run() {
                        i_3 = SystemClock.elapsedRealtime();
                    }
                });
            } else {
                g_3.setVisibility(View.VISIBLE);
            }
        }

        t();

        // Registration is queued on b.S() with a one-second delay. It registers the close button
        // as a CLOSE_AD friendly obstruction when there is one, and otherwise registers only the
        // ad view.
        b.S().a(new y(b, new Runnable() {
            @Override
            public void run() {
                m closeView = g_3;
                com.applovin.impl.sdk.a.b_2 sessionTracker = a.o();

                // If there is a close button, register it as obstruction.
                if (closeView != null) {
                    sessionTracker.a(f_3, Collections.singletonList(new com.applovin.impl.sdk.a.d(g_3, FriendlyObstructionPurpose.CLOSE_AD, StringDecryptor.decrypt(""))));
                } else {
                    // Otherwise just register the ad view.
                    sessionTracker.a(f_3);
                }
            }
        }), com.applovin.impl.sdk.e.n.a_2.a, TimeUnit.SECONDS.toMillis(1));

        super.b(Utils.isVideoMutedInitially(b));
    }

    @Override
    protected void l() {
        boolean isFullyWatched = q();

        // The result stays at 100 unless s() is true, the ad is not fully watched and a timer
        // exists. In that case it is (v - u.b()) / v * 100, capped at 100; for example, v of 30000
        // and u.b() of 12000 give 60.
        int percentViewed = 100;

        if (s()) {
            if (!isFullyWatched && u != null) {
                percentViewed = (int) Math.min(100.0, (double) (v - u.b()) / v * 100.0);
            }

            if (w.a()) {
                c.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + percentViewed + StringDecryptor.decrypt(""));
            }
        }

        super.a(percentViewed, false, isFullyWatched, -2L);
    }

    @Override
    public void d() {
        a((ViewGroup) null);
    }

    @Override
    public void e() {
    }

    @Override
    public void h() {
        // l() must run before the timer is set to null; if u were cleared first, the percentage
        // would fall back to 100.
        l();

        if (u != null) {
            u.a();
            u = null;
        }

        a.o().e();
        super.h();
    }

    /**
     * Returns the timer length in milliseconds: l() seconds, or s() when l() is not positive (the
     * negated test also catches NaN), scaled by O() percent. For example, 15 s at O() of 50 gives
     * 7500 ms. Ads that are not ad.a_2 give 0.
     */
    private long c() {
        long duration = 0;

        if (a instanceof com.applovin.impl.sdk.ad.a_2) {
            com.applovin.impl.sdk.ad.a_2 adData = (com.applovin.impl.sdk.ad.a_2) a;

            float videoDurationSeconds = adData.l();

            if (!(videoDurationSeconds > 0)) {
                videoDurationSeconds = adData.s();
            }

            long durationMillis = Utils.secondsToMillisLong(videoDurationSeconds);

            double durationPercent = adData.O() / 100.0;

            duration = (long) (durationMillis * durationPercent);
        }

        return duration;
    }

    @Override
    protected boolean q() {
        // When s() is false, the ad always counts as fully watched.
        return s() ? w_4.get() : true;
    }

    @Override
    protected void t() {
        // A non-negative aa() is used directly as milliseconds. Otherwise the base is l() seconds,
        // or s() when that truncates to 0 or less, added only when ac() is true, then scaled by
        // ab() percent. For example, l() of 20 with ab() of 50 gives 10000 ms. With ac() false the
        // result is 0.
        if (a.aa() >= 0 || a.ab() >= 0) {
            long minVideoDurationMillis = 0l;

            if (a.aa() >= 0) {
                minVideoDurationMillis = a.aa();
            } else {
                if (a.ac()) {

                    // This cast requires a to be an ad.a_2 whenever ac() is true; any other type
                    // throws ClassCastException.
                    com.applovin.impl.sdk.ad.a_2 adData = ((com.applovin.impl.sdk.ad.a_2) a);

                    int buffer = (int) adData.l();

                    if (buffer <= 0) {
                        buffer = (int) a.s();
                    }

                    if (buffer > 0) {
                        minVideoDurationMillis += TimeUnit.SECONDS.toMillis(buffer);
                    }
                }

                minVideoDurationMillis *= (a.ab() / 100.0);
            }

            b(minVideoDurationMillis);
        }
    }
}
