/*
 * Configures a WebView for in-app pages. Public a(WebView) first removes three named JavaScript
 * interfaces and turns off the user-gesture rule for media, then applies the JavaScript, zoom,
 * viewport, storage, file-access and password settings. Last, it picks a layer type and a
 * mixed-content mode by API level. Several steps are wrapped in try/catch and pass the caught
 * Throwable to f.a rather than rethrowing it, so a setting that fails there does not stop the ones
 * after it.
 */
package com.bytedance.sdk.openadsdk.j;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.beldetec.vpn.StringDecryptor;

public class h {

    public static void a(WebView webView) {
        // Interfaces are removed before any setting is applied; if removal fails, the error is
        // logged and configuration carries on.
        b(webView);
        WebSettings webSettings = webView.getSettings();

        // This runs before the null check below, but a(WebSettings) catches any Throwable, so a
        // null settings object only leads to a logged error there.
        a(webSettings);

        if (webSettings == null) {
            return;
        }
        boolean isWebViewHardwareAccelerated;
        int currentApiVersion;

        // Enable JavaScript
        try {
            webSettings.setJavaScriptEnabled(true);
        } catch (Throwable tr) {
            f.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), tr);
        }

        // Set zoom support
        try {
            webSettings.setSupportZoom(false);
        } catch (Throwable tr) {
            f.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), tr);
        }

        // Disable local file access
        webSettings.setAllowFileAccess(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDisplayZoomControls(false);
        currentApiVersion = Build.VERSION.SDK_INT;
        // The two file-URL access setters are reached only on API 16 and later.
        if (currentApiVersion >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        webSettings.setSavePassword(false);

        // This flag is true only on API 28 and later, and it decides the layer type below.
        isWebViewHardwareAccelerated = currentApiVersion >= Build.VERSION_CODES.P;
        try {
            // Below API 28 the view gets no layer, and on API 28 or later it gets a hardware
            // layer; for example, API 23 gives LAYER_TYPE_NONE and API 30 gives
            // LAYER_TYPE_HARDWARE.
            if (currentApiVersion >= Build.VERSION_CODES.HONEYCOMB && !isWebViewHardwareAccelerated) {
                webView.setLayerType(View.LAYER_TYPE_NONE, null);
            } else if (currentApiVersion >= Build.VERSION_CODES.JELLY_BEAN && isWebViewHardwareAccelerated) {
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        } catch (Throwable tr) {
            f.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), tr);
        }

        if (currentApiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some insecure subresources; this setter
            // exists only from API 21.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private static void a(WebSettings webSettings) {
        try {
            // setMediaPlaybackRequiresUserGesture needs API 17, so older devices return without
            // calling it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return;
            }
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        } catch (Throwable tr) {
            f.a(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""), tr);
        }
    }

    private static void b(WebView webView) {
        try {
            webView.removeJavascriptInterface(StringDecryptor.decrypt(""));
            webView.removeJavascriptInterface(StringDecryptor.decrypt(""));
            webView.removeJavascriptInterface(StringDecryptor.decrypt(""));
        } catch (Throwable tr) {
            f.a(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""), tr);
        }
    }
}
