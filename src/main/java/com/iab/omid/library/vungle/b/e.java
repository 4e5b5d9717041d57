/*
 * A single shared instance turns calls into script strings and loads them into a WebView. Most
 * public overloads pick a fixed function name and pass their arguments to the varargs builder. The
 * builder writes the name, the formatted arguments and the fixed delimiters into one string, then
 * hands it to the loader. The loader runs it on the view's handler thread when needed. Two paths
 * load a template or raw text directly instead.
 */
package com.iab.omid.library.vungle.b;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.beldetec.vpn.StringDecryptor;
import com.iab.omid.library.vungle.adsession.ErrorType;

import org.json.JSONObject;

public class e {
    /**
     * Created once, eagerly. The private constructor stops other instances.
     */
    private static e a = new e();

    private e() {
    }

    public static final e a() {
        return a;
    }

    public void a(WebView webView) {
        a(webView, StringDecryptor.decrypt(""), new Object[0]);
    }

    public void a(WebView webView, float f) {
        a(webView, StringDecryptor.decrypt(""), Float.valueOf(f));
    }

    /**
     * The error type goes in as its toString() text, followed by the caller's string.
     */
    public void a(WebView webView, ErrorType errorType, String str) {
        a(webView, StringDecryptor.decrypt(""),
                errorType.toString(), str);
    }

    public void a(WebView webView, String first, String second) {
        // The call is skipped with no log when first is null or second is empty.
        if (first != null && !TextUtils.isEmpty(second)) {
            // String.replace substitutes every occurrence of each placeholder. The result goes to
            // the two-argument a(WebView, String), which adds a prefix and loads it on the calling
            // thread; its boolean result is dropped here.
            a(webView, StringDecryptor.decrypt("")
                    .replace(StringDecryptor.decrypt(""), first).replace(StringDecryptor.decrypt(""), second));
        }
    }

    public void a(WebView webView, String str, JSONObject json) {
        // With a JSON object, a different function receives both the string and the object.
        // Without one, only the string is sent.
        if (json != null) {
            a(webView, StringDecryptor.decrypt(""), str, json);
        } else {
            a(webView, StringDecryptor.decrypt(""), new Object[]{str});
        }
    }

    public void a(WebView webView, String str, JSONObject json, JSONObject json2, JSONObject json3) {
        a(webView, StringDecryptor.decrypt(""), str, json, json2, json3);
    }

    // Builds a script call with the given function name and arguments.
    void a(WebView webView, String str, Object... args) {
        // A null view loads nothing; only the function name is logged through c_2.a.
        if (webView != null) {
            // 128 is only the starting capacity, and the builder grows as needed.
            StringBuilder builder = new StringBuilder(128);
            builder.append(StringDecryptor.decrypt(""));
            builder.append(str);
            builder.append(StringDecryptor.decrypt(""));
            a(builder, args);
            builder.append(StringDecryptor.decrypt(""));
            a(webView, builder);
        } else {
            com.iab.omid.library.vungle.d.c_2.a(StringDecryptor.decrypt("") + str);
        }
    }

    // Loads on the view's own thread when called from another looper.
    void a(final WebView webView, StringBuilder builder) {
        final String script = builder.toString();
        Handler handler = webView.getHandler();
        // A null handler means the view has no looper to post to, so the script loads on the
        // current thread. The same happens when the caller is already on the view's looper.
        if (handler == null || Looper.myLooper() == handler.getLooper()) {
            webView.loadUrl(script);
        } else {
            // From any other thread, loading is posted to the view's handler, so it runs later,
            // after this method returns.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(script);
                }
            });
        }
    }

    public void a(WebView webView, JSONObject json) {
        a(webView, StringDecryptor.decrypt(""), new Object[]{json});
    }

    // Appends the arguments separated by one character; null becomes an empty quoted string
    // and strings are quoted unless they start with the given prefix.
    void a(StringBuilder builder, Object[] args) {
        // A null or empty args array adds nothing between the delimiters.
        if (args != null && args.length > 0) {
            for (Object obj : args) {
                if (obj == null) {
                    builder.append('\"');
                    builder.append('\"');
                } else if (obj instanceof String) {
                    String text = obj.toString();
                    // Strings with the fixed prefix are inserted raw. All other strings are
                    // wrapped in double quotes with their text inserted as-is.
                    if (text.startsWith(StringDecryptor.decrypt(""))) {
                        builder.append(text);
                    } else {
                        builder.append('\"');
                        builder.append(text);
                        builder.append('\"');
                    }
                } else {
                    // Other objects are appended through toString(), so a JSONObject appears as
                    // its JSON text and a Float as its decimal form.
                    builder.append(obj);
                }
                builder.append(StringDecryptor.decrypt(""));
            }
            // A separator is appended after every argument and the final character is then cut.
            // With arguments A and B, the builder holds A,sep,B,sep and ends as A,sep,B. This
            // works only because the separator is one character long.
            builder.setLength(builder.length() - 1);
        }
    }

    public boolean a(WebView webView, String str) {
        // Returns false and loads nothing for a null view or an empty string. Otherwise it loads
        // the prefixed text on the calling thread, without the handler path.
        if (webView == null || TextUtils.isEmpty(str)) {
            return false;
        }
        webView.loadUrl(StringDecryptor.decrypt("") + str);
        return true;
    }

    public void b(WebView webView) {
        a(webView, StringDecryptor.decrypt(""), new Object[0]);
    }

    public void b(WebView webView, String str) {
        a(webView, StringDecryptor.decrypt(""), new Object[]{str});
    }

    public void b(WebView webView, JSONObject json) {
        a(webView, StringDecryptor.decrypt(""), new Object[]{json});
    }

    public void c(WebView webView) {
        a(webView, StringDecryptor.decrypt(""), new Object[0]);
    }

    public void c(WebView webView, String str) {
        a(webView, StringDecryptor.decrypt(""), new Object[]{str});
    }
}
