// Stand-in for AppLovin SDK internal listener caller j (not served): calls publisher listeners on the main thread, catching their errors.
package com.applovin.impl.sdk.utils;

import com.applovin.impl.sdk.w;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdkUtils;

public class j {
    private static void run(final String what, final Runnable call) {
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    call.run();
                } catch (Throwable th) {
                    w.c("ListenerCallInvoker", "Unable to notify listener of " + what, th);
                }
            }
        });
    }

    public static void a(final MaxAdListener listener, final MaxAd ad) {
        if (listener == null) return;
        run("ad load", new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(ad);
            }
        });
    }

    public static void a(final MaxAdListener listener, final String adUnitId, final MaxError error) {
        if (listener == null) return;
        run("ad load failure", new Runnable() {
            @Override
            public void run() {
                listener.onAdLoadFailed(adUnitId, error);
            }
        });
    }

    public static void a(final AppLovinAdClickListener listener, final AppLovinAd ad) {
        if (listener == null) return;
        run("ad click", new Runnable() {
            @Override
            public void run() {
                listener.adClicked(ad);
            }
        });
    }

    public static void a(final AppLovinAdDisplayListener listener, final AppLovinAd ad) {
        if (listener == null) return;
        run("ad display", new Runnable() {
            @Override
            public void run() {
                listener.adDisplayed(ad);
            }
        });
    }

    public static void b(final AppLovinAdDisplayListener listener, final AppLovinAd ad) {
        if (listener == null) return;
        run("ad hidden", new Runnable() {
            @Override
            public void run() {
                listener.adHidden(ad);
            }
        });
    }

    public static void a(final AppLovinAdVideoPlaybackListener listener, final AppLovinAd ad) {
        if (listener == null) return;
        run("video start", new Runnable() {
            @Override
            public void run() {
                listener.videoPlaybackBegan(ad);
            }
        });
    }

    public static void a(final AppLovinAdVideoPlaybackListener listener, final AppLovinAd ad, final double percentViewed,
                         final boolean fullyWatched) {
        if (listener == null) return;
        run("video end", new Runnable() {
            @Override
            public void run() {
                listener.videoPlaybackEnded(ad, percentViewed, fullyWatched);
            }
        });
    }
}
