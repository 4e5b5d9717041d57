package com.bytedance.sdk.openadsdk.device3;

import com.bytedance.sdk.component.widget.SSWebView;
import com.beldetec.vpn.StringDecryptor;

import java.util.HashMap;

public class WebViewLoader {

    /**
     * Loads the specified URL with additional headers into the given SSWebView.
     *
     * @param webView The SSWebView to load the URL into.
     * @param url The URL to load.
     */
    public static void loadUrlWithHeader(SSWebView webView, String url) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        webView.a(url, hashMap);
    }
}
