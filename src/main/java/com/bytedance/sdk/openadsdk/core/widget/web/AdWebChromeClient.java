/*
 * Watches page console output for text that parses as a URI with one particular scheme, hands
 * matches to h.a with the ad model, and forwards load progress to the listener. Both
 * onConsoleMessage overloads send non-empty messages through handleSchemeUrl, but only the
 * ConsoleMessage overload consumes a matched message; the older overload always calls super.
 */
package com.bytedance.sdk.openadsdk.core.widget.web;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.event.n;
import com.bytedance.sdk.openadsdk.core.z;
import com.bytedance.sdk.openadsdk.device3.h;
import com.beldetec.vpn.StringDecryptor;

public class AdWebChromeClient extends WebChromeClient {
    private static final String TAG = WebChromeClient.class.getSimpleName();
    private n webListener;
    private final z adModel;

    public AdWebChromeClient(z adModel, n webListener) {
        this.adModel = adModel;
        this.webListener = webListener;
    }

    /**
     * 处理特定scheme的URL
     */
    private boolean handleSchemeUrl(String url) {
        // Any parse failure, including text with no scheme where getScheme returns null and
        // toLowerCase throws, lands in the catch and yields false, so ordinary console text is
        // simply ignored.
        try {
            Uri parse = Uri.parse(url);
            String scheme = parse.getScheme().toLowerCase();
            if (StringDecryptor.decrypt("").equals(scheme)) {
                // A scheme match is handed to h.a together with the ad model.
                h.a(parse,adModel);
                return true;
            }
        } catch (Exception e) {
            // 忽略解析异常，继续正常处理
        }

        return false;
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        if (!TextUtils.isEmpty(message)) {
            handleSchemeUrl(message);
        }

        // Whether or not the message matched, the result of handleSchemeUrl is ignored here and
        // super is always called.
        super.onConsoleMessage(message, lineNumber, sourceID);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        
        // 通知监听器进度变化
        if (webListener != null) {
            // The listener is called after super; a null listener just skips the notification.
            webListener.a(view, newProgress);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // 全屏视频显示
        super.onShowCustomView(view, callback);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // 处理特殊scheme
        if (consoleMessage != null && !TextUtils.isEmpty(consoleMessage.message()) && 
                handleSchemeUrl(consoleMessage.message())) {
            // Returning true marks the message as handled, so the WebView does not process it
            // further.
            return true;
        }
        
        return super.onConsoleMessage(consoleMessage);
    }
}
