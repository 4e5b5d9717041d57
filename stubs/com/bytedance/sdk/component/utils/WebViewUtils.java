// Stand-in for the ad SDK's WebView script helper (not served): runs a script in a WebView.
package com.bytedance.sdk.component.utils;

import android.webkit.WebView;

public class WebViewUtils {
    public static void loadScript(WebView view, String script) {
        WebUtils.injectScript(view, script);
    }
}
