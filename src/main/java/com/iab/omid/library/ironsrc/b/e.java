/*
 * Builds command strings and loads them into a WebView through loadUrl. Public methods pick a
 * command name and arguments, the varargs a() wraps them as fixed text, name, joined arguments and
 * closing text, and the StringBuilder overload delivers the result on the WebView's handler
 * thread. a(WebView, String) instead loads a prefixed string at once and reports whether it did.
 * One shared instance is reached through a().
 */
package com.iab.omid.library.ironsrc.b;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.beldetec.vpn.StringDecryptor;
import com.iab.omid.library.ironsrc.adsession.ErrorType;

import org.json.JSONObject;

public class e {
    /**
     * Eagerly created single instance; the private constructor leaves a() as the only way to reach
     * it.
     */
    private static e a = new e();

    private e() {
    }

    public static e a() {
        return a;
    }

    public void a(WebView webView) {
        a(webView, StringDecryptor.decrypt(""), new Object[0]);
    }

    public void a(WebView webView, float value) {
        a(webView, StringDecryptor.decrypt(""), Float.valueOf(value));
    }

    public void a(WebView webView, ErrorType errorType, String message) {
        a(webView, StringDecryptor.decrypt(""), errorType.toString(), message);
    }

    public void a(WebView webView, String key, String value) {
        // Nothing is sent when key is null or value is null or empty; otherwise the template's
        // placeholder texts are replaced by key and value and the result goes through a(WebView,
        // String).
        if (key != null && !TextUtils.isEmpty(value)) {
            String content = StringDecryptor.decrypt("")
                    .replace(StringDecryptor.decrypt(""), key)
                    .replace(StringDecryptor.decrypt(""), value);
            a(webView, content);
        }
    }

    public void a(WebView webView, String type, JSONObject eventData) {
        // With event data the command carries type and data; without it a different command name
        // is used and only type is passed.
        if (eventData != null) {
            a(webView, StringDecryptor.decrypt(""), type, eventData);
        } else {
            a(webView, StringDecryptor.decrypt(""), new Object[]{type});
        }
    }

    public void a(WebView webView, String type, JSONObject rect, JSONObject viewportSize, JSONObject view) {
        a(webView, StringDecryptor.decrypt(""), type, rect, viewportSize, view);
    }

    void a(WebView webView, String type, Object... args) {
        // With no WebView nothing is loaded; only the command name is logged through c_2.a.
        if (webView != null) {
            StringBuilder builder = new StringBuilder(128);
            builder.append(StringDecryptor.decrypt(""));
            builder.append(type);
            builder.append(StringDecryptor.decrypt(""));
            // Arguments are rendered between the text that follows the name and the closing text.
            a(builder, args);
            builder.append(StringDecryptor.decrypt(""));
            a(webView, builder);
        } else {
            com.iab.omid.library.ironsrc.d.c_2.a(StringDecryptor.decrypt("") + type);
        }
    }

    // Loads on the WebView's own thread when called from another one.
    void a(final WebView webView, final StringBuilder command) {
        final String url = command.toString();
        Handler handler = webView.getHandler();
        // A null handler, or a call already on the handler's looper, loads on the caller's thread.
        if (handler != null && Looper.myLooper() != handler.getLooper()) {
            handler.post(new Runnable() {
                public void run() {
                    webView.loadUrl(url);
                }
            });
        } else {
            webView.loadUrl(url);
        }
    }

    public void a(WebView webView, JSONObject configuration) {
        a(webView, StringDecryptor.decrypt(""), new Object[]{configuration});
    }

    /**
     * Appends each argument followed by a separator: null becomes two quote characters, a String
     * already starting with a fixed prefix is copied as is, any other String is wrapped in quotes,
     * and other objects use toString, so a JSONObject adds its JSON text. For ("x", 5) this gives
     * the quoted x, separator, 5, separator. setLength removes exactly one character, so this
     * works only while the separator is one character long; with no arguments nothing is appended.
     */
    void a(StringBuilder command, Object[] args) {
        if (args != null && args.length > 0) {
            for (Object arg : args) {
                if (arg == null) {
                    command.append('"');
                    command.append('"');
                } else if (arg instanceof String) {
                    String value = arg.toString();
                    if (value.startsWith(StringDecryptor.decrypt(""))) {
                        command.append(value);
                    } else {
                        command.append('"');
                        command.append(value);
                        command.append('"');
                    }
                } else {
                    command.append(arg);
                }
                command.append(StringDecryptor.decrypt(""));
            }
            // Drop the trailing separator.
            command.setLength(command.length() - 1);
        }
    }

    /**
     * Loads the prefix plus content on the calling thread with no handler hop; returns false
     * without loading when webView is null or content is null or empty.
     */
    public boolean a(WebView webView, String content) {
        if (webView != null && !TextUtils.isEmpty(content)) {
            webView.loadUrl(StringDecryptor.decrypt("") + content);
            return true;
        }
        return false;
    }

    /**
     * These overloads each send their own fixed command name with zero or one argument through the
     * varargs a().
     */
    public void b(WebView webView) {
        a(webView, StringDecryptor.decrypt(""), new Object[0]);
    }

    public void b(WebView webView, String key) {
        a(webView, StringDecryptor.decrypt(""), new Object[]{key});
    }

    public void b(WebView webView, JSONObject data) {
        a(webView, StringDecryptor.decrypt(""), new Object[]{data});
    }

    public void c(WebView webView) {
        a(webView, StringDecryptor.decrypt(""), new Object[0]);
    }

    public void c(WebView webView, String value) {
        a(webView, StringDecryptor.decrypt(""), new Object[]{value});
    }
}
