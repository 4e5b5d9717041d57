/*
 * Builds one event record as a JSON string and sends it. The string holds fixed entries, the
 * Android release version, a version string and the event name, plus optional entries for user id,
 * retry count, ad format and slot. b(Context) hands the work to f0.b. The deferred a(Context) then
 * logs the JSON and, only while the static switch b is true, Base64-encodes it and passes it with
 * the static string a to g3.d().b.
 */
package com.my.target;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import java.nio.charset.Charset;

import org.json.JSONObject;

import com.beldetec.vpn.StringDecryptor;

public class k3 {
    /**
     * Global switch, shared by all instances, that allows sending; the JSON is still built and
     * logged when it is false.
     */
    public static boolean b = true;

    public static String a;
    public final String c;
    public String g;
    public final String d;
    public int f;
    public String h;
    public String i;
    public String e;

    public k3(String event, String version) {
        this.c = event;
        this.d = version;
    }

    /**
     * Uses a fixed version string from StringDecryptor.
     */
    public static k3 a(String event) {
        return new k3(event, StringDecryptor.decrypt(""));
    }

    /**
     * Setters return this so calls can be chained before b(Context).
     */
    public k3 a(int retries) {
        this.f = retries;
        return this;
    }

    public k3 b(String adFormat) {
        this.g = adFormat;
        return this;
    }

    public k3 c(String slot) {
        this.h = slot;
        return this;
    }

    public k3 d(String userId) {
        this.e = userId;
        return this;
    }

    /**
     * Optional entries are written only when set; a retry count of 0 or less is left out. Building
     * never throws: any failure is swallowed and the JSON built so far is returned.
     */
    public String a() {
        JSONObject result = new JSONObject();
        try {
            result.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            result.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            result.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            result.put(StringDecryptor.decrypt(""), Build.VERSION.RELEASE);
            result.put(StringDecryptor.decrypt(""), this.d);
            result.put(StringDecryptor.decrypt(""), this.c);
            if (this.e != null) {
                result.put(StringDecryptor.decrypt(""), this.e);
            }
            if (this.f > 0) {
                result.put(StringDecryptor.decrypt(""), this.f);
            }
            if (this.g != null) {
                result.put(StringDecryptor.decrypt(""), this.g);
            }
            if (this.h != null) {
                result.put(StringDecryptor.decrypt(""), this.h);
            }
            if (this.i != null) {
                result.put(StringDecryptor.decrypt(""), this.i);
            }
        } catch (Throwable ignored) {
            // fields after a failing one are left out
        }
        return result.toString();
    }

    public void b(Context context) {
        f0.b(() -> a(context));
    }

    /**
     * Base64 flag 0 is the default mode, which wraps lines in the output.
     */
    private void a(Context context) {
        String eventString = a();
        e0.a(StringDecryptor.decrypt("") + eventString);
        if (k3.b) {
            g3.d().b(k3.a, Base64.encodeToString(eventString.getBytes(Charset.forName(StringDecryptor.decrypt(""))), 0), context);
        }
    }
}
