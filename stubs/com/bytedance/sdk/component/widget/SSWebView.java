// Stand-in for the ad SDK's WebView container (not served): a FrameLayout holding one WebView, with its settings and JS interfaces set through it.
package com.bytedance.sdk.component.widget;

import android.content.Context;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class SSWebView extends FrameLayout {
    private WebView webView;

    public SSWebView(Context context) {
        super(context);
        webView = new WebView(context);
        addView(webView);
    }

    public WebView getWebView() {
        return webView;
    }

    public void releaseWebView() {
        if (webView != null) {
            removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    public void resetContent() {
        if (webView != null) {
            webView.loadUrl("about:blank");
        }
    }

    public void prepareLoad() {
        if (webView != null) {
            webView.stopLoading();
        }
    }

    public void a(String url, java.util.Map<String, String> headers) {
        if (webView != null) {
            webView.loadUrl(url, headers);
        }
    }

    public void e() {
        if (webView != null) {
            webView.onResume();
        }
    }

    public void loadPage(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    private WebSettings settings() {
        return webView == null ? null : webView.getSettings();
    }

    public void setWebChromeClient(WebChromeClient client) { if (webView != null) webView.setWebChromeClient(client); }
    public void setWebViewClient(WebViewClient client) { if (webView != null) webView.setWebViewClient(client); }
    public void setDownloadListener(DownloadListener listener) { if (webView != null) webView.setDownloadListener(listener); }
    public void setJavaScriptEnabled(boolean enabled) { if (settings() != null) settings().setJavaScriptEnabled(enabled); }
    public void setAppCacheEnabled(boolean enabled) { }
    public void setSupportZoom(boolean enabled) { if (settings() != null) settings().setSupportZoom(enabled); }
    public void setUseWideViewPort(boolean enabled) { if (settings() != null) settings().setUseWideViewPort(enabled); }
    public void setJavaScriptCanOpenWindowsAutomatically(boolean enabled) { if (settings() != null) settings().setJavaScriptCanOpenWindowsAutomatically(enabled); }
    public void setDomStorageEnabled(boolean enabled) { if (settings() != null) settings().setDomStorageEnabled(enabled); }
    public void setBuiltInZoomControls(boolean enabled) { if (settings() != null) settings().setBuiltInZoomControls(enabled); }
    public void setLayoutAlgorithm(WebSettings.LayoutAlgorithm algorithm) { if (settings() != null) settings().setLayoutAlgorithm(algorithm); }
    public void setLoadWithOverviewMode(boolean enabled) { if (settings() != null) settings().setLoadWithOverviewMode(enabled); }
    public void setUserAgentString(String ua) { if (settings() != null) settings().setUserAgentString(ua); }
    public void setDefaultTextEncodingName(String name) { if (settings() != null) settings().setDefaultTextEncodingName(name); }
    public void setDefaultFontSize(int size) { if (settings() != null) settings().setDefaultFontSize(size); }

    public void addJavascriptInterface(Object object, String name) {
        if (webView != null) webView.addJavascriptInterface(object, name);
    }

    public void removeJavascriptInterface(String name) {
        if (webView != null) webView.removeJavascriptInterface(name);
    }

    public void addJsInterface(Object object, String name) {
        addJavascriptInterface(object, name);
    }

    public void removeJsInterface(String name) {
        removeJavascriptInterface(name);
    }

    private boolean landingPage;
    private com.bytedance.sdk.component.widget.b.a_2 materialMeta;

    public void a(String url) {
        loadPage(url);
    }

    public void g() {
        if (webView != null) {
            webView.onPause();
        }
    }

    public void j() {
        if (webView != null) {
            webView.onResume();
        }
    }

    public void setLandingPage(boolean landingPage) {
        this.landingPage = landingPage;
    }

    public void setMaterialMeta(com.bytedance.sdk.component.widget.b.a_2 materialMeta) {
        this.materialMeta = materialMeta;
    }

    public void setMixedContentMode(int mode) { if (settings() != null) settings().setMixedContentMode(mode); }
    public void setDisplayZoomControls(boolean enabled) { if (settings() != null) settings().setDisplayZoomControls(enabled); }
    public String getUserAgentString() { return settings() == null ? null : settings().getUserAgentString(); }
}
