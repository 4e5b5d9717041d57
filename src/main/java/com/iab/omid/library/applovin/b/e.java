/*
 * A singleton that turns calls into JavaScript and runs it in an ad WebView through loadUrl. Most
 * public methods choose an event name and arguments and pass them to a(WebView, String,
 * Object...). That method wraps them in a call string, serializes the arguments with
 * a(StringBuilder, Object[]), and hands the result to a(WebView, StringBuilder), which moves the
 * load onto the WebView's looper when needed. a(WebView, String, String) instead fills two
 * placeholders in a template and loads the result directly through a(WebView, String).
 */
package com.iab.omid.library.applovin.b;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.iab.omid.library.applovin.adsession.ErrorType;
import com.beldetec.vpn.StringDecryptor;

import org.json.JSONObject;

public class e {

    /**
     * Created eagerly when the class loads. a() returns this single instance.
     */
    private static e a = new e();

    private e() {
    }

    public static final e a() {
        return a;
    }

    public void a(WebView adView) {
        a(adView, StringDecryptor.decrypt(""), new Object[0]);
    }

    public void a(WebView adView, JSONObject data) {
        a(adView, StringDecryptor.decrypt(""), new Object[]{data});
    }

    public void b(WebView adView, String data) {
        a(adView, StringDecryptor.decrypt(""), new Object[]{data});
    }

    /**
     * The float is boxed into a one-element varargs array, and StringBuilder.append(Object) writes
     * it with Float.toString, so 0.5f is written as 0.5.
     */
    public void a(WebView adView, float data) {
        a(adView, StringDecryptor.decrypt(""), data);
    }

    public void b(WebView adView) {
        a(adView, StringDecryptor.decrypt(""), new Object[0]);
    }

    public void c(WebView adView) {
        a(adView, StringDecryptor.decrypt(""), new Object[0]);
    }

    /**
     * With null data only the event is passed. Otherwise the event and the JSON object are both
     * passed, and the JSON is serialized through its toString.
     */
    public void a(WebView adView, String event, JSONObject data) {
        if (data != null)
            a(adView, StringDecryptor.decrypt(""), event, data);
        else
            a(adView, StringDecryptor.decrypt(""), new Object[]{event});
    }

    public void c(WebView adView, String event) {
        a(adView, StringDecryptor.decrypt(""), new Object[]{event});
    }

    public void a(WebView adView, String event, String data) {
        // Nothing is loaded when the event is null or the data is null or empty, and the caller
        // gets no signal either way.
        if (event != null && !TextUtils.isEmpty(data)) {
            String string = StringDecryptor.decrypt("");
            String script = string.replace(StringDecryptor.decrypt(""), event).replace(StringDecryptor.decrypt(""), data);
            a(adView, script);
        }
    }

    public void a(WebView adView, String event, JSONObject dataFirst, JSONObject dataSecond, JSONObject dataThird) {
        a(adView, StringDecryptor.decrypt(""), event, dataFirst, dataSecond, dataThird);
    }

    public void b(WebView adView, JSONObject data) {
        a(adView, StringDecryptor.decrypt(""), new Object[]{data});
    }

    public void a(WebView adView, ErrorType errorType, String message) {
        // The error type is sent as its toString text, quoted like any other String argument.
        a(adView,StringDecryptor.decrypt(""),errorType.toString(),message);
    }

    /**
     * Returns true once a load has been issued. It returns false for a null view or an empty
     * script. The load runs on the calling thread with no looper check.
     */
    public boolean a(WebView adView,String script){
        if (adView != null && !TextUtils.isEmpty(script)) {
            adView.loadUrl(StringDecryptor.decrypt("") + script);
            return true;
        }
        return false;
    }

    void a(WebView adView, String eventType, Object... args) {
        // A null view cannot be scripted, so only the event type is logged and nothing runs.
        if (adView != null) {
            StringBuilder scriptBuilder = new StringBuilder(128);
            scriptBuilder.append(StringDecryptor.decrypt("")).append(eventType);
            scriptBuilder.append(StringDecryptor.decrypt(""));
            a(scriptBuilder, args);
            scriptBuilder.append(StringDecryptor.decrypt(""));
            a(adView, scriptBuilder);
        } else {
            com.iab.omid.library.applovin.d.c_2.a(StringDecryptor.decrypt("") + eventType);
        }
    }

    // Posts to the WebView's handler when called from another looper.
    void a(final WebView adView, StringBuilder scriptBuilder) {
        final String script = scriptBuilder.toString();
        Handler handler = adView.getHandler();
        // A null handler or a call already on the view's looper loads directly. Any other thread
        // posts the load so that loadUrl runs on the looper that owns the view.
        if (handler != null && Looper.myLooper() != handler.getLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    adView.loadUrl(script);
                }
            });
        }
        else{
            adView.loadUrl(script);
        }
    }

    void a(StringBuilder stringBuilder, Object[] args) {
        // Without this guard an empty array would skip the loop, but setLength would still remove
        // the last character the caller appended.
        if (args != null && args.length > 0) {
            for (Object arg : args) {
                // Null becomes two quote characters, an empty JS string, so the argument positions
                // stay aligned.
                if (arg == null) {
                    stringBuilder.append('"');
                    stringBuilder.append('"');
                } else if (arg instanceof String) {
                    String argString = arg.toString();
                    // A String that starts with the marker is appended verbatim without quotes.
                    // Every other String is wrapped in double quotes.
                    if (argString.startsWith(StringDecryptor.decrypt(""))) {
                        stringBuilder.append(argString);
                    }
                    else {
                        stringBuilder.append('"');
                        stringBuilder.append(argString);
                        stringBuilder.append('"');
                    }
                }
                else {
                    // Non-String values, for example JSONObject or Float, are written through
                    // toString, so JSON appears as an object literal.
                    stringBuilder.append(arg);
                }
                stringBuilder.append(StringDecryptor.decrypt(""));
            }
            // Remove the separator appended after the last argument
            stringBuilder.setLength(stringBuilder.length() - 1);
        }
    }
}
