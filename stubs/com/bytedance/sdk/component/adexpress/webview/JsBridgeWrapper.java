// Stand-in for the ad SDK's JS interface object (not served): forwards page messages to the bridge it holds, if any.
package com.bytedance.sdk.component.adexpress.webview;

import android.webkit.JavascriptInterface;

public class JsBridgeWrapper {
    private JsBridge bridge;

    public JsBridgeWrapper(JsBridge bridge) {
        this.bridge = bridge;
    }

    public void setBridge(JsBridge bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public void invokeMethod(String message) {
        if (bridge != null) {
            bridge.invokeMethod(message);
        }
    }
}
