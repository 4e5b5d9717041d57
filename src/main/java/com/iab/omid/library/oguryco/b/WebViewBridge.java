/*
 * Singleton that turns event calls into script URLs and loads them in a WebView. Most public
 * methods pass an event name from StringDecryptor plus arguments to fireEventWithArgs. That method
 * wraps the name in fixed prefix and suffix strings, serializes the arguments with appendArguments
 * and hands the text to loadOnUiThread. fireStringEvent and evaluateScript instead load a script
 * directly on the calling thread. A null WebView makes fireEventWithArgs log the event name and do
 * nothing else.
 */
package com.iab.omid.library.oguryco.b;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.beldetec.vpn.StringDecryptor;
import com.iab.omid.library.oguryco.adsession.ErrorType;
import com.iab.omid.library.oguryco.d.DebugLog;

import org.json.JSONObject;

public class WebViewBridge {

    private static WebViewBridge instance = new WebViewBridge();

    private WebViewBridge() {
    }

    public static WebViewBridge getInstance() {
        return instance;
    }

    public void fireEvent(WebView webView) {
        fireEventWithArgs(webView, StringDecryptor.decrypt(""));
    }

    public void fireFloatEvent(WebView webView, float v) {
        fireEventWithArgs(webView, StringDecryptor.decrypt(""), v);
    }

    public void fireErrorEvent(WebView webView, ErrorType errorType, String message) {
        fireEventWithArgs(webView, StringDecryptor.decrypt(""), errorType.toString(), message);
    }

    public void fireStringEvent(WebView webView, String firstValue, String secondValue) {
        // Nothing is sent unless the first value is non-null and the second is non-empty; the two
        // values replace two marker strings in a template string before the script is evaluated.
        if (firstValue != null && !TextUtils.isEmpty(secondValue)) {
            String script = StringDecryptor.decrypt("").replace(StringDecryptor.decrypt(""), firstValue).replace(StringDecryptor.decrypt(""), secondValue);
            evaluateScript(webView, script);
        }
    }

    public void fireJsonEvent(WebView webView, String pageId, JSONObject jsonObject) {
        // A null JSON object is left out of the argument list instead of being serialized, so the
        // script receives only the page id.
        if (jsonObject != null) {
            fireEventWithArgs(webView, StringDecryptor.decrypt(""), pageId, jsonObject);
        } else {
            fireEventWithArgs(webView, StringDecryptor.decrypt(""), pageId);
        }
    }


    public void fireThreeJsonEvent(WebView webView, String pageId, JSONObject data, JSONObject data2, JSONObject data3) {
        fireEventWithArgs(webView, StringDecryptor.decrypt(""), pageId, data, data2, data3);
    }

    void fireEventWithArgs(WebView webView, String event, Object... objs) {
        if (webView != null) {
            // 128 is only an initial capacity; the builder grows as needed for longer argument
            // lists.
            StringBuilder builder = new StringBuilder(128);
            builder.append(StringDecryptor.decrypt("")).append(event).append(StringDecryptor.decrypt(""));
            appendArguments(builder, objs);
            builder.append(StringDecryptor.decrypt(""));
            loadOnUiThread(webView, builder);
        } else {
            DebugLog.logInfo(StringDecryptor.decrypt("") + event);
        }
    }

    void loadOnUiThread(WebView webView, StringBuilder scriptPath) {
        final String script = scriptPath.toString();
        Handler handler = webView.getHandler();
        // Posting is needed only when the view has a handler on another looper; a view with no
        // handler yet, or a call already on its looper, loads at once on the current thread.
        if (handler != null && Looper.myLooper() != handler.getLooper()) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(script);
                }
            };
            handler.post(r);
        } else {
            webView.loadUrl(script);
        }
    }

    public void fireJsonObjectEvent(WebView webView, JSONObject jsonObject) {
        fireEventWithArgs(webView, StringDecryptor.decrypt(""), jsonObject);
    }

    void appendArguments(StringBuilder stringBuilder, Object[] arguments) {
        if (arguments != null && arguments.length > 0) {
            for (Object argument : arguments) {
                // Null becomes an empty quoted string, two quote characters, so the argument
                // position is kept.
                if (argument == null) {
                    stringBuilder.append('"');
                    stringBuilder.append('"');
                } else if (!(argument instanceof String)) {
                    // Non-string values such as Float or JSONObject are appended through their
                    // string form, which for a JSONObject is its JSON text.
                    stringBuilder.append(argument);
                } else {
                    String stringArg = argument.toString();
                    // Strings beginning with the StringDecryptor prefix are inserted as they are;
                    // all other strings are wrapped in double quotes.
                    if (stringArg.startsWith(StringDecryptor.decrypt(""))) {
                        stringBuilder.append(stringArg);
                    } else {
                        stringBuilder.append('"');
                        stringBuilder.append(stringArg);
                        stringBuilder.append('"');
                    }
                }
                stringBuilder.append(StringDecryptor.decrypt(""));
            }
            // Each argument was followed by the separator, so one character is removed from the
            // end, the tail of the separator after the final argument; with no arguments nothing
            // is appended or removed.
            stringBuilder.setLength(stringBuilder.length() - 1);
        }
    }

    public boolean evaluateScript(WebView webView, String script) {
        // Returns true only when a view and a non-empty script are given; the script gets a
        // StringDecryptor prefix and is loaded without switching threads.
        if (webView != null && !TextUtils.isEmpty(script)) {
            webView.loadUrl(StringDecryptor.decrypt("") + script);
            return true;
        }
        return false;
    }

    public void fireReadyEvent(WebView webView) {
        fireEventWithArgs(webView, StringDecryptor.decrypt(""));
    }

    public void fireStringArgEvent(WebView webView, String value) {
        fireEventWithArgs(webView, StringDecryptor.decrypt(""), value);
    }

    public void fireJsonArgEvent(WebView webView, JSONObject jsonObject) {
        fireEventWithArgs(webView, StringDecryptor.decrypt(""), jsonObject);
    }

    public void fireStartEvent(WebView webView) {
        fireEventWithArgs(webView, StringDecryptor.decrypt(""));
    }

    public void fireStringStartEvent(WebView webView, String value) {
        fireEventWithArgs(webView, StringDecryptor.decrypt(""), value);
    }
}
