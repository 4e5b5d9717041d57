/*
 * Connects a WebView to the request handler: it adds itself as a JavaScript interface under the
 * bridge name, so page scripts call invokeMethod, and it sends results back by running script in
 * the page. Responses that carry their own script are wrapped in a Base64 command, and all others
 * go through the parent class. Script runs on the main thread, and nothing runs once the handler
 * is destroyed.
 */
package com.bytedance.sdk.component.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class WebViewBridge extends AbstractRequestHandler {
    protected WebView webView;
    protected String bridgeName;
    @Override
    protected Context createContext(BridgeBuilder builder) {
        // An explicit context wins. Otherwise the WebView's context is used, and with neither an
        // IllegalStateException is thrown.
        Context context = builder.context;
        if(context != null){
            return context;
        }
        if (builder.webView == null) {
            throw new IllegalStateException(com.beldetec.vpn.StringDecryptor.decrypt(""));
        }
        return builder.webView.getContext();
    }
    @Override
    @SuppressLint ({"JavascriptInterface", "AddJavascriptInterface"})
    protected void configure(BridgeBuilder builder) {
        this.webView = builder.webView;
        this.bridgeName = builder.bridgeName;
        // Injection is skipped below API 17 and when the builder defers it, in which case
        // addJsInterface must be called later for page calls to arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && !builder.deferInjection) {
            addJsInterface();
        }
    }

    @SuppressLint ("AddJavascriptInterface")
    protected void addJsInterface() {
        assert webView != null;
        webView.addJavascriptInterface(this, bridgeName);
    }

    protected void removeJsInterface() {
        webView.removeJavascriptInterface(bridgeName);
    }

    @JavascriptInterface
    @Override
    public void invokeMethod(String message) {
        super.invokeMethod(message);
    }

    @Override
    protected String getHostName() {
        // Returns the WebView's current URL, so the origin used for checks follows whatever page
        // is loaded when the call is handled.
        return webView.getUrl();
    }

    @Override
    protected void destroy() {
        // Parent teardown runs first and sets the destroyed state that evaluate checks; only then
        // is the interface removed.
        super.destroy();
        removeJsInterface();
    }

    @Override
    protected void dispatchResponse(String callbackId, JsMessage msg) {
        if (msg != null && !TextUtils.isEmpty(msg.script)) {
            final String script = msg.script;
            // The script is Base64-encoded once as it is, and once after it is placed in a
            // template, and both forms go into the final command with the callback id.
            String js = Base64.encodeToString(script.getBytes(), Base64.NO_WRAP);
            String javascript = String.format(
                    com.beldetec.vpn.StringDecryptor.decrypt(""), script);
            javascript = Base64.encodeToString(javascript.getBytes(), Base64.NO_WRAP);
            String command = String.format(com.beldetec.vpn.StringDecryptor.decrypt(""),
                    javascript, callbackId, js);
            evaluate(callbackId, command);
        } else {
            super.dispatchResponse(callbackId, msg);
        }
    }

    @Override
    protected void onResponse(String body) {
        // The response body is placed, together with the bridge name, between fixed script
        // fragments.
        evaluate(
                body,
                com.beldetec.vpn.StringDecryptor.decrypt("")
                        + bridgeName + com.beldetec.vpn.StringDecryptor.decrypt("")
                        + body + com.beldetec.vpn.StringDecryptor.decrypt(""));
    }
    private void evaluate(String body, final String script) {
        if (destroyed) {
            return;
        }
        // An empty script is dropped here, so no empty task is posted to the main thread.
        if (TextUtils.isEmpty(script)) {
            return;
        }
        Runnable evaluateJS = new Runnable() {
            @Override
            public void run() {
                // 已销毁则不再执行
                if (destroyed) {
                    return;
                }
                // API 19 and above use evaluateJavascript without a result callback; older
                // versions run the script with loadUrl.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    Logger2.info(com.beldetec.vpn.StringDecryptor.decrypt("")
                            + script);
                    webView.evaluateJavascript(script, null);
                } else {
                    Logger2.info(
                            com.beldetec.vpn.StringDecryptor.decrypt("")
                                    + script);
                    webView.loadUrl(script);
                }
            }
        };
        // Calls from other threads are posted to the inherited handler; calls on the main thread
        // run at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Logger2.info(
                    com.beldetec.vpn.StringDecryptor.decrypt("")
                            + script);
            handler.post(evaluateJS);
        } else {
            evaluateJS.run();
        }
    }
}
