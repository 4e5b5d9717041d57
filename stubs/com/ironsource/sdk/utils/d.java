// Stand-in for ironSource network SDK web view setup (not served): turns on JavaScript and DOM storage of the ad's web view.
package com.ironsource.sdk.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;

public final class d {
    public static void a(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
