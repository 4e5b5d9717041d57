// Stand-in for the ad SDK's express-ad JS bridge interface (not served): takes a message from the page.
package com.bytedance.sdk.component.adexpress.webview;

public interface JsBridge {
    void invokeMethod(String message);
}
