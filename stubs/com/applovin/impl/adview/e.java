// Stand-in for AppLovin SDK internal ad WebViewClient e (not served): hands each URL the WebView loads to a(WebView, String, boolean).
package com.applovin.impl.adview;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.applovin.impl.sdk.n;

public class e extends WebViewClient {
    protected final b_2 controller;
    protected final n sdk;

    public e(b_2 controller, n sdk) {
        this.controller = controller;
        this.sdk = sdk;
    }

    protected boolean a(WebView view, String url, boolean isIframe) {
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return a(view, url, false);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return a(view, request.getUrl().toString(), !request.isForMainFrame());
    }
}
