/*
 * Runs SDK start-up steps in a fixed order: calls on T, V and ah, an optional debug hook, a logged
 * summary, an optional UI-thread call to ac, activity registration with D, marking the sdk
 * initialized, then the U and event-service steps. A Throwable anywhere in that sequence marks the
 * sdk as not initialized instead. The finally block always runs the al step, the optional TTL call
 * and the timing log. a() and b() are helpers called only from run().
 */
package com.applovin.impl.sdk.e;

import android.app.Activity;

import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.sdk.utils.Utils;
import com.beldetec.vpn.StringDecryptor;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class m extends a_2 {
    /**
     * Same sdk object the base class receives; kept here so the anonymous runnables can reach it
     * through m.this.a.
     */
    private final com.applovin.impl.sdk.n a;

    public m(com.applovin.impl.sdk.n sdk) {
        super(StringDecryptor.decrypt(""), sdk);
        this.a = sdk;
    }

    private void a() {
        // When D().a() already returns true, this step is skipped.
        if (a.D().a()) {
            return;
        }

        Activity activity = a.an();
        if (activity != null) {
            a.D().a(activity);
        } else {
            // No activity yet: schedule the call to run after a delay
            a.S().a(new y(a, true, new Runnable() {
                @Override
                public void run() {
                    m.this.a.D().a(m.this.a.af().a());
                }
            }), n.a_2.a, TimeUnit.SECONDS.toMillis(1));
        }
    }

    // Logs a summary of the SDK, device and app state
    private void b() {
        // The summary is built only when logging is on and a.e() is false, so none of the map
        // lookups below run otherwise.
        if (!com.applovin.impl.sdk.w.a() || a.e()) {
            return;
        }

        boolean isDebugMode = a.K().d();
        // The adapter class text from V().k().b appears only when K().d() reports debug mode;
        // otherwise a fixed string is shown.
        String adapterClassesStr = isDebugMode ? a.V().k().b + StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
        Map<String, Object> deviceDebugInfo = a.V().d();
        Map<String, Object> appDebugInfo = a.V().c();

        com.applovin.impl.sdk.utils.k stringBuilder = new com.applovin.impl.sdk.utils.k();

        stringBuilder.a().a(StringDecryptor.decrypt(""));

        stringBuilder.a(StringDecryptor.decrypt(""))
                .a(StringDecryptor.decrypt(""), AppLovinSdk.VERSION)
                .a(StringDecryptor.decrypt(""), a.a(com.applovin.impl.sdk.c.b_2.dA))
                .a(StringDecryptor.decrypt(""), com.applovin.impl.sdk.e_2.a())
                .a(StringDecryptor.decrypt(""), a.al().c());

        stringBuilder.a(StringDecryptor.decrypt(""))
                .a(StringDecryptor.decrypt(""), Utils.getAndroidOSInfo())
                .a(StringDecryptor.decrypt(""), adapterClassesStr)
                .a(StringDecryptor.decrypt(""), deviceDebugInfo.get(StringDecryptor.decrypt("")))
                .a(StringDecryptor.decrypt(""), deviceDebugInfo.get(StringDecryptor.decrypt("")))
                .a(StringDecryptor.decrypt(""), deviceDebugInfo.get(StringDecryptor.decrypt("")))
                .a(StringDecryptor.decrypt(""), deviceDebugInfo.get(StringDecryptor.decrypt("")));

        stringBuilder.a(StringDecryptor.decrypt(""))
                .a(StringDecryptor.decrypt(""), appDebugInfo.get(StringDecryptor.decrypt("")))
                .a(StringDecryptor.decrypt(""), appDebugInfo.get(StringDecryptor.decrypt("")))
                .a(StringDecryptor.decrypt(""), Utils.tryToGetExoPlayerVersionCode());

        stringBuilder.a(StringDecryptor.decrypt(""))
                .a(StringDecryptor.decrypt(""), a.z())
                .a(StringDecryptor.decrypt(""), a.t())
                .a(StringDecryptor.decrypt(""), com.applovin.impl.sdk.utils.o.a(a))
                .a(StringDecryptor.decrypt(""), a.J().a())
                .a(StringDecryptor.decrypt(""), isDebugMode);

        stringBuilder.a(StringDecryptor.decrypt(""))
                .a(com.applovin.impl.sdk.k.a(f()));

        stringBuilder.a();

        com.applovin.impl.sdk.w.f(StringDecryptor.decrypt(""), stringBuilder.toString());
    }


    @Override
    public void run() {
        final long start = System.currentTimeMillis();

        if (com.applovin.impl.sdk.w.a()) {
            a(StringDecryptor.decrypt("") + AppLovinSdk.VERSION + StringDecryptor.decrypt(""));
        }

        try {
            a.T().c(com.applovin.impl.sdk.d.f.b);

            a.V().e();
            a.ah().a();

            if (Utils.isPubInDebugMode(f())) {
                a.h();
            }

            b();

            if (a.a(com.applovin.impl.sdk.c.b_2.dU)) {
                AppLovinSdkUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        com.applovin.impl.sdk.ac.a(m.this.a);
                    }
                });
            }

            a();

            // Reached only if every earlier step finished without throwing; the catch block sets
            // the same flag to false.
            a.a(true);

            a.U().c();

            // Fire app open event
            ((EventServiceImpl) a.w()).maybeTrackAppOpenEvent();

            // G().a() runs either when G().b() holds and a.e() is false, or when setting h is on,
            // the publisher is in debug mode and a.f() is true.
            if ((a.G().b() && !a.e())
                    || (a.a(com.applovin.impl.sdk.c.a_2.h) && Utils.isPubInDebugMode(a.L()) && a.f())) {
                a.G().a();
            }
        } catch (Throwable th) {
            if (com.applovin.impl.sdk.w.a()) {
                com.applovin.impl.sdk.w.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), th);
            }

            a.a(false);
        } finally {
            a.al().a();

            if (a.a(com.applovin.impl.sdk.c.b_2.az)) {
                final long ttlMillis = a.a(com.applovin.impl.sdk.c.b_2.aA);
                // The value is read from setting aA only when az is enabled, and is passed to
                // a.a(long) as stored.
                a.a(ttlMillis);
            }

            if (com.applovin.impl.sdk.w.a()) {
                // Elapsed time is the wall-clock difference from start: for example, a start of
                // 1000 and an end of 1350 give 350. a.d() picks which status text is logged.
                a(StringDecryptor.decrypt("") + AppLovinSdk.VERSION + StringDecryptor.decrypt("")
                        + (a.d() ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""))
                        + StringDecryptor.decrypt("") + (System.currentTimeMillis() - start) + StringDecryptor.decrypt(""));
            }
        }
    }
}
