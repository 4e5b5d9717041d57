// Stand-in for AppLovin SDK internal ad session tracker b_2 (not served): the same tracker as AdSessionTracker of the first
// commit under its short names (a(String,Runnable) = runSafely, b() = startSession, c() = notifyLoaded,
// e() = endSession); subclasses give the session configuration and context through a() and a(WebView).
package com.applovin.impl.sdk.a;

import android.view.View;
import android.webkit.WebView;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.adsession.AdSessionTracker;
import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.w;
import com.iab.omid.library.applovin.adsession.AdSession;
import com.iab.omid.library.applovin.adsession.AdSessionConfiguration;
import com.iab.omid.library.applovin.adsession.AdSessionContext;

import java.util.List;

public abstract class b_2 extends AdSessionTracker {
    protected final n b;
    protected final w c;
    protected final String d;

    public b_2(AppLovinAdBase ad) {
        super(ad);
        this.b = sdk;
        this.c = logger;
        this.d = tag;
    }

    protected AdSessionConfiguration a() {
        return null;
    }

    protected AdSessionContext a(WebView webView) {
        return null;
    }

    protected void a(AdSession adSession) {
    }

    @Override
    protected AdSessionConfiguration createSessionConfiguration() {
        return a();
    }

    @Override
    protected AdSessionContext createSessionContext(WebView adWebView) {
        return a(adWebView);
    }

    @Override
    protected void onSessionStarted(AdSession adSession) {
        super.onSessionStarted(adSession);
        a(adSession);
    }

    public void a(String action, Runnable task) {
        runSafely(action, task);
    }

    public void a(View adView) {
        registerAdView(adView);
    }

    public void a(View adView, List<d> obstructions) {
        registerAdViewWithObstructions(adView, obstructions);
    }

    public void b() {
        startSession();
    }

    public void c() {
        notifyLoaded();
    }

    public void e() {
        endSession();
    }
}
