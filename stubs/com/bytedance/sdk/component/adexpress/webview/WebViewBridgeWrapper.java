// Stand-in for the ad SDK's JS interface object over WebViewBridge (not served): forwards page messages to the bridge it holds, if any.
package com.bytedance.sdk.component.adexpress.webview;

import android.webkit.JavascriptInterface;

import com.bytedance.sdk.component.jsbridge.WebViewBridge;

public class WebViewBridgeWrapper {
    private WebViewBridge bridge;

    public WebViewBridgeWrapper(WebViewBridge bridge) {
        this.bridge = bridge;
    }

    public void setBridge(WebViewBridge bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public void invokeMethod(String message) {
        if (bridge != null) {
            bridge.invokeMethod(message);
        }
    }
}
