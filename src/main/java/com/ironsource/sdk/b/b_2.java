/*
 * Keeps a WebView-backed ad view's visibility flags and exchanges JSON messages for it. Flags live
 * in a d instance. State snapshots combine those flags with the identifier string d. Outgoing
 * events go to listener a. Scripts are run in WebView c on the main thread. Visibility updates
 * change the flags and, for one platform-dependent event name, also push a state snapshot to a.
 */
package com.ironsource.sdk.b;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.beldetec.vpn.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {

    /**
     * Put into every outgoing body built here; this class never assigns it, and org.json drops a
     * key whose value is null.
     */
    public String d;
    // Tag for debug
    public String e;
    /**
     * When null, every send through a(String, JSONObject) or a(String, String) is silently
     * dropped.
     */
    public a_2 a;

    public d b;

    /**
     * Must be set before a(String, String, String) is used; when it is null, that method reports
     * an error instead of running script.
     */
    public WebView c;

    /**
     * Hosts accepted by c(String), compared case-insensitively.
     */
    private String[] f = new String[]{
            StringDecryptor.decrypt("")};

    private final String[] g = {
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
    };

    public b_2() {
        e = b_2.class.getSimpleName();
        b = new d();
    }

    /**
     * Substitutes str into a fixed format template through String.format.
     */
    private static String d(String str) {
        return String.format(StringDecryptor.decrypt(""), str);
    }

    // Runs the script in the WebView on the main thread
    private void e(String str) {
        // The script is built once and captured by the posted Runnable.
        final String js =
                StringDecryptor.decrypt("") +
                        str +
                        StringDecryptor.decrypt("");

        com.ironsource.environment.e.a_2.b.a(new Runnable() {
            @Override
            public void run() {
                try {
                    // evaluateJavascript exists only from API 19, so older devices run the script
                    // through loadUrl; the result callback is null because no result is read.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        c.loadUrl(js);
                    } else {
                        c.evaluateJavascript(js, null);
                    }
                } catch (Throwable t) {
                    // The failure happens on the posted thread, so it is logged with the script
                    // and API level rather than rethrown to the caller.
                    Log.e(e, StringDecryptor.decrypt("") + str + StringDecryptor.decrypt("") + Build.VERSION.SDK_INT);
                }
            }
        });
    }

    /**
     * Nests the flag map one level under an outer key and adds d beside it; any JSONException
     * yields an empty object, never a partial one.
     */
    public final JSONObject a() {
        JSONObject ret = new JSONObject();
        try {
            JSONObject state = new JSONObject();
            state.put(StringDecryptor.decrypt(""), b.a());
            ret.put(StringDecryptor.decrypt(""), state);
            ret.put(StringDecryptor.decrypt(""), d);
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }

        return ret;
    }

    /**
     * If callback is null or lacks the expected string key, the error is logged and the response
     * keeps whatever was put before the failure.
     */
    public JSONObject a(JSONObject callback) {
        JSONObject response = new JSONObject();

        try {
            response.put(StringDecryptor.decrypt(""), callback.getString(StringDecryptor.decrypt("")));
            response.put(StringDecryptor.decrypt(""), b.a());
        } catch (Exception e) {
            Log.e(this.e, StringDecryptor.decrypt("") + callback);
            e.printStackTrace();
        }

        return response;
    }

    public final void a(String event) {
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecryptor.decrypt(""), d);
            a(event, body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void a(String innerMessageType, int visibility, boolean isSelf) {

        // Only keys already in the map are updated, so an unknown innerMessageType adds no entry.
        if (b.a.containsKey(innerMessageType)) {
            b.a.put(innerMessageType, visibility == View.VISIBLE);
        }

        b.a.put(StringDecryptor.decrypt(""), isSelf);

        // Example: with the two either-or flags true and false and isSelf true, the result is
        // true; with isSelf false it is false. All three keys must already exist, or unboxing a
        // null Boolean throws NullPointerException.
        boolean val = (b.a.get(StringDecryptor.decrypt("")) ||
                b.a.get(StringDecryptor.decrypt(""))) &&
                b.a.get(StringDecryptor.decrypt(""));
        b.a.put(StringDecryptor.decrypt(""), val);

        // API 22 and below match the first event name, newer versions the second; only a matching
        // innerMessageType pushes a snapshot.
        boolean isKitkat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1;
        String event = isKitkat ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");

        if (innerMessageType.equalsIgnoreCase(event)) {
            if (a == null || b == null) return;

            JSONObject s = a();
            a(StringDecryptor.decrypt(""), s);
        }
    }

    public final void a(String src, String msg) {
        if (a != null) {
            a.a(src, msg, d);
        }
    }

    /**
     * With no WebView, the error goes to src through a(String, String) and nothing is injected or
     * announced.
     */
    public final void a(String content, String type, String src) throws JSONException {

        if (c == null) {
            String msg = StringDecryptor.decrypt("") + content;
            Log.e(e, msg);
            a(src, msg);
            return;
        }

        // Content that does not parse as JSON gets wrapped
        try {
            // The parsed object is discarded; only whether parsing throws matters, so arrays and
            // bare values also count as non-JSON.
            new JSONObject(content);
        } catch (JSONException e) {
            content = StringDecryptor.decrypt("") + content + StringDecryptor.decrypt("");
        }

        // e only posts the script, so the type message below may reach the listener before the
        // script has run.
        e(d(content));
        JSONObject msg = new JSONObject();
        msg.put(StringDecryptor.decrypt(""), d);
        a(type, msg);
    }

    public final void a(String message, JSONObject args) {
        if (a != null) {
            a.a(message, args);
        }
    }

    public final void b(String message) throws JSONException {
        // d.a() builds a new JSONObject on each call, so adding d changes only this message.
        JSONObject body = b.a();
        body.put(StringDecryptor.decrypt(""), d);

        a(message, body);
    }

    /**
     * Linear scan; a null host or an empty list gives false.
     */
    public boolean c(String host) {

        for (String allowed : this.f) {
            if (allowed.equalsIgnoreCase(host)) {
                return true;
            }
        }

        return false;
    }
}
