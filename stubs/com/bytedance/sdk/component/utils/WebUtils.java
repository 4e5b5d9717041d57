// Stand-in for the ad SDK's WebView helper (not served): runs a script in a WebView.
package com.bytedance.sdk.component.utils;

import android.webkit.WebView;

public class WebUtils {
    public static void injectScript(WebView webView, String script) {
        if (webView != null && script != null) {
            webView.evaluateJavascript(script, null);
        }
    }
}
