package com.bytedance.sdk.openadsdk.device3;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.core.z;
import com.beldetec.vpn.StringDecryptor;

public class WebUtils {

    /**
     * Dispatches the given URI to the specified renderer.
     *
     * @param uri        The URI to be dispatched.
     * @param adRenderer The renderer to handle the URI.
     */
    public static void dispatchUri(Uri uri, z adRenderer) {
        if (adRenderer != null) {
            if (adRenderer.a(uri)) {
                try {
                    adRenderer.b(uri);
                } catch (Exception e) {
                    l.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + e);
                }
            }
        }
    }

    public static String buildUserAgent(WebView webView, int i) {
        if (webView == null) {
            return "";
        }

        String userAgent = webView.getSettings().getUserAgentString();
        if (TextUtils.isEmpty(userAgent)) {
            return "";
        }
        return new StringBuilder(userAgent).append(StringDecryptor.decrypt("")).append(StringDecryptor.decrypt("")).append(i).toString();
    }
}
