// Stand-in for AppLovin SDK internal ad view controller b_2 (not served): holds the ad WebView of an ad view.
package com.applovin.impl.adview;

public class b_2 {
    private d webView;
    private com.applovin.impl.sdk.d.d statsTracker;
    private g videoListener;

    public void a(d webView) {
        this.webView = webView;
    }

    public void a(com.applovin.impl.sdk.d.d statsTracker) {
        this.statsTracker = statsTracker;
    }

    public void a(g videoListener) {
        this.videoListener = videoListener;
    }

    public void m() {
        if (webView != null) webView.onResume();
    }

    public void n() {
        if (webView != null) webView.onPause();
    }

    public d s() {
        return webView;
    }
}
