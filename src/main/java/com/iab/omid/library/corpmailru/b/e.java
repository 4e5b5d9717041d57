/*
 * Builds script calls as strings and loads them into a WebView with loadUrl. Most helpers pass a
 * fixed function name and arguments to the varargs a(WebView, String, Object...). That method
 * wraps the name and the arguments serialized by a(StringBuilder, Object[]) in fixed surrounding
 * text. It then hands the result to a(WebView, StringBuilder), which loads it on the WebView's
 * thread. One shared instance lives in a static field and is returned by a(). a(WebView, String,
 * String) fills a template and loads it through the boolean a(WebView, String) on the calling
 * thread.
 */
package com.iab.omid.library.corpmailru.b;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.beldetec.vpn.StringDecryptor;
import com.iab.omid.library.corpmailru.adsession.ErrorType;
import com.iab.omid.library.corpmailru.utils.DebugLog;

import org.json.JSONObject;

// Builds script calls with their arguments and loads them into a WebView.
public class e {
    private static e a = new e();

    private e() {
    }

    public static final e a() {
        return a;
    }

    public void a(WebView webView) {
        a(webView, StringDecryptor.decrypt(""), new Object[0]);
    }

    public void a(WebView webView, float number) {
        // The float is autoboxed into the varargs array and appended in its Float toString form.
        a(webView, StringDecryptor.decrypt(""), number);
    }

    public void a(WebView webView, JSONObject jsonObject) {
        a(webView, StringDecryptor.decrypt(""), new Object[]{jsonObject});
    }

    public void a(WebView webView, String functionName, Object... args) {
        // With a null WebView nothing is loaded; only an info line naming the function is logged.
        if (webView != null) {
            StringBuilder sb = new StringBuilder(128);
            sb.append(StringDecryptor.decrypt(""));
            sb.append(functionName);
            sb.append(StringDecryptor.decrypt(""));
            a(sb, args);
            sb.append(StringDecryptor.decrypt(""));
            a(webView, sb);
        } else {
            DebugLog.logInfo(StringDecryptor.decrypt("") + functionName);
        }
    }

    public void a(final WebView webView, StringBuilder sb) {
        final String script = sb.toString();
        Handler handler = webView.getHandler();
        // Load on the WebView's own thread
        if (handler == null || Looper.myLooper() == handler.getLooper()) {
            webView.loadUrl(script);
        } else {
            // From any other thread the load is posted and runs later, so this method returns
            // before the script executes.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(script);
                }
            });
        }
    }

    public void a(WebView webView, String arg1, JSONObject arg2, JSONObject arg3, JSONObject arg4) {
        a(webView, StringDecryptor.decrypt(""), arg1, arg2, arg3, arg4);
    }

    public void a(WebView webView, String name, JSONObject data) {
        // With data, the name and the object become two arguments to one function; without data,
        // only the name goes to a different function.
        if (data != null) {
            a(webView, StringDecryptor.decrypt(""), name, data);
        } else {
            a(webView, StringDecryptor.decrypt(""), new Object[]{name});
        }
    }

    public void a(WebView webView, ErrorType errorType, String description) {
        a(webView, StringDecryptor.decrypt(""), errorType.toString(), description);
    }

    public void a(WebView webView, String functionName, String argument) {
        // Does nothing when functionName is null or argument is empty. String.replace substitutes
        // every occurrence of each placeholder.
        if (functionName != null && !TextUtils.isEmpty(argument)) {
            String script = StringDecryptor.decrypt("")
                    .replace(StringDecryptor.decrypt(""), functionName)
                    .replace(StringDecryptor.decrypt(""), argument);
            this.a(webView, script);
        }
    }

    public void a(StringBuilder sb, Object[] args) {
        // Null or empty args append nothing, which leaves the call without arguments.
        if (args != null && args.length > 0) {
            for (Object arg : args) {
                // A null argument becomes an empty quoted string.
                if (arg == null) {
                    sb.append('\"');
                    sb.append('\"');
                } else if (arg instanceof String) {
                    String strip = arg.toString();
                    // Strings starting with the checked prefix are appended as they are; all other
                    // strings are wrapped in double quotes.
                    if (strip.startsWith(StringDecryptor.decrypt(""))) {
                        sb.append(strip);
                    } else {
                        sb.append('\"');
                        sb.append(strip);
                        sb.append('\"');
                    }
                } else {
                    // Other objects use their toString, so a JSONObject contributes its JSON text
                    // and numbers their decimal form.
                    sb.append(arg);
                }
                sb.append(StringDecryptor.decrypt(""));
            }
            // Cuts one character from the end, removing the separator written after the last
            // argument when that separator is a single character.
            sb.setLength(sb.length() - 1);
        }
    }

    /**
     * Returns true only after loading. A null view or an empty script returns false and loads
     * nothing, and no thread switch happens here.
     */
    public boolean a(WebView webView, String script) {
        if (webView != null && !TextUtils.isEmpty(script)) {
            webView.loadUrl(StringDecryptor.decrypt("") + script);
            return true;
        } else {
            return false;
        }
    }

    public void b(WebView webView) {
        a(webView, StringDecryptor.decrypt(""), new Object[0]);
    }

    public void b(WebView webView, String message) {
        a(webView, StringDecryptor.decrypt(""), new Object[]{message});
    }

    public void b(WebView webView, JSONObject data) {
        a(webView, StringDecryptor.decrypt(""), new Object[]{data});
    }

    public void c(WebView webView) {
        a(webView, StringDecryptor.decrypt(""), new Object[0]);
    }

    public void c(WebView webView, String message) {
        a(webView, StringDecryptor.decrypt(""), new Object[]{message});
    }
}
