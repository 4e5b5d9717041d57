// Stand-in for AppLovin SDK public AppLovinAdView (not served): a layout that renders an ad's HTML in its ad WebView.
package com.applovin.adview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.impl.adview.b_2;
import com.applovin.impl.adview.d;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends RelativeLayout {
    private final AppLovinSdk sdk;
    private final AppLovinAdSize size;
    private final b_2 controller = new b_2();
    private AppLovinAdClickListener clickListener;
    private AppLovinAdDisplayListener displayListener;

    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, Context context) {
        super(context);
        this.sdk = sdk;
        this.size = size;
        d webView = new d(new com.applovin.impl.adview.e(controller, sdk.a()), sdk.a(), context);
        controller.a(webView);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public b_2 getController() {
        return controller;
    }

    public void renderAd(com.applovin.impl.sdk.ad.e ad) {
        d webView = controller.s();
        if (webView == null || ad == null) return;
        if (ad instanceof com.applovin.impl.sdk.ad.a_2) {
            com.applovin.impl.sdk.ad.a_2 htmlAd = (com.applovin.impl.sdk.ad.a_2) ad;
            webView.loadDataWithBaseURL(htmlAd.au(), htmlAd.b(), "text/html", null, "");
        }
        if (displayListener != null) displayListener.adDisplayed(ad);
    }

    /**
     * In this stub the click listener is only stored and never called, unlike AppLovin's
     * AppLovinAdView, which reports clicks on the ad to it.
     */
    public void setAdClickListener(AppLovinAdClickListener listener) {
        this.clickListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        this.displayListener = listener;
    }

    public void destroy() {
        d webView = controller.s();
        if (webView != null) {
            removeView(webView);
            webView.destroy();
        }
        controller.a((d) null);
    }
}
