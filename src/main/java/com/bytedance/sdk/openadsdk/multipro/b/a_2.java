/*
 * Holds four boolean and three long options with chainable setters, and converts them to and from
 * a JSONObject. The setters' names do not match the fields they set: d(boolean) sets c, a(boolean)
 * sets d, c(boolean) sets b, b(boolean) sets a, and b(long) sets f while c(long) sets g. So a()
 * and the static a(JSONObject) must keep each key tied to the same field on both sides.
 */
package com.bytedance.sdk.openadsdk.multipro.b;

import com.beldetec.vpn.StringDecryptor;

import org.json.JSONObject;

public class a_2 {

    public boolean a;
    public boolean b;
    public boolean c;
    public boolean d;

    public long e;
    public long f;
    public long g;

    public interface a_3 {
        a_2 f();
    }

    /**
     * Each setter returns this so calls can be chained, as the static parser below does.
     */
    public a_2 d(boolean c) {
        this.c = c;
        return this;
    }

    public a_2 a(boolean d) {
        this.d = d;
        return this;
    }

    public a_2 c(boolean b) {
        this.b = b;
        return this;
    }

    public a_2 b(boolean a) {
        this.a = a;
        return this;
    }

    public a_2 a(long e) {
        this.e = e;
        return this;
    }

    public a_2 c(long g) {
        this.g = g;
        return this;
    }

    public a_2 b(long f) {
        this.f = f;
        return this;
    }

    /**
     * Any exception from put is swallowed, so the object may hold only the keys written before the
     * failure; the rest are left out rather than failing the call.
     */
    public JSONObject a() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecryptor.decrypt(""), this.a);
            json.put(StringDecryptor.decrypt(""), this.b);
            json.put(StringDecryptor.decrypt(""), this.c);
            json.put(StringDecryptor.decrypt(""), this.e);
            json.put(StringDecryptor.decrypt(""), this.f);
            json.put(StringDecryptor.decrypt(""), this.g);
            json.put(StringDecryptor.decrypt(""), this.d);
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * Returns null for null input; a missing key reads as false or 0 through optBoolean and
     * optLong. Each key read here lines up with the key written for the same field in a(), after
     * the crossed setter names are followed through.
     */
    public static a_2 a(JSONObject json) {
        if (json == null) return null;
        a_2 options = new a_2();
        options.b(json.optBoolean(StringDecryptor.decrypt("")));
        options.c(json.optBoolean(StringDecryptor.decrypt("")));
        options.d(json.optBoolean(StringDecryptor.decrypt("")));
        options.a(json.optLong(StringDecryptor.decrypt("")));
        options.b(json.optLong(StringDecryptor.decrypt("")));
        options.c(json.optLong(StringDecryptor.decrypt("")));
        options.a(json.optBoolean(StringDecryptor.decrypt("")));
        return options;
    }
}
