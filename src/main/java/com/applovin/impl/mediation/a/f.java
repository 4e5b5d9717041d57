/*
 * Holds the parameters for one mediated ad operation: a server JSON object, a local JSON object,
 * an optional map of custom parameters and the SDK instance. The typed getters whose names start
 * with a() read the server JSON under lock f, except the float and JSONObject overloads, which
 * read the local JSON. The b() getters read the local JSON under lock e, and the c() setters write
 * to it. Public accessors combine these sources in set orders of precedence, with local values
 * usually ahead of server values and SDK settings as a fallback, and W() assembles them into an
 * Android Bundle.
 */
package com.applovin.impl.mediation.a;

import android.os.Bundle;

import com.applovin.impl.sdk.c.a_2;
import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.utils.BundleUtils;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class f {
    /**
     * Custom parameters may be null. V() returns this same map reference.
     */
    private final Map<String, Object> d;
    protected final n b;
    /**
     * Local parameters: read by the b() getters and written only by the c() setters.
     */
    private final JSONObject c;
    /**
     * Server parameters: no method in this class writes to them.
     */
    private final JSONObject a;
    /**
     * These two fields are set through e() and d() with no locking, so they are separate from both
     * JSON locks.
     */
    private String h;
    private String g;
    // Guards a
    private final Object f = new Object();
    // Guards c
    private final Object e = new Object();

    /**
     * The SDK and both JSON objects must be non-null, and the checks run in that order. The custom
     * map is not checked.
     */
    public f(Map<String, Object> customParameters, JSONObject localParameters, JSONObject serverParameters, n sdk) {
        if (sdk == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        } else if (serverParameters == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        } else if (localParameters != null) {
            this.b = sdk;
            this.a = serverParameters;
            this.c = localParameters;
            this.d = customParameters;
        } else {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
    }

    /**
     * Resolves the mute mode with local over server over SDK setting. If the local key is absent
     * and the server holds 2, the result is 2. If both are absent, the value comes from SDK
     * setting J.
     */
    private int a() {
        return b(StringDecryptor.decrypt(""), a(StringDecryptor.decrypt(""), this.b.a(a_2.J).intValue()));
    }

    /**
     * Only the read of the reference is locked, so any use of the returned object happens outside
     * lock f.
     */
    protected JSONObject L() {
        JSONObject jsonObject;
        synchronized (this.f) {
            jsonObject = this.a;
        }
        return jsonObject;
    }

    protected JSONObject M() {
        JSONObject jsonObject;
        synchronized (this.e) {
            jsonObject = this.c;
        }
        return jsonObject;
    }

    public String N() {
        return b(StringDecryptor.decrypt(""), (String) null);
    }

    public String O() {
        return b(StringDecryptor.decrypt(""), (String) null);
    }

    /**
     * split takes a regular expression. If O() has no match, the whole string comes back as the
     * single element.
     */
    public String P() {
        return O().split(StringDecryptor.decrypt(""))[0];
    }

    public boolean Q() {
        return b(StringDecryptor.decrypt(""), Boolean.FALSE).booleanValue();
    }

    /**
     * An extra parameter set on the SDK settings wins. Any valid string other than "true"
     * (case-insensitive) gives false.
     */
    public Boolean R() {
        String str = (String) this.b.p().getExtraParameters().get(StringDecryptor.decrypt(""));
        if (StringUtils.isValidString(str)) {
            return Boolean.valueOf(str);
        }
        // A present local key yields its boolean with default false. Otherwise the server lookup
        // may return null, so callers must handle a null Boolean.
        if (b(StringDecryptor.decrypt(""))) {
            return b(StringDecryptor.decrypt(""), Boolean.FALSE);
        }
        return a(StringDecryptor.decrypt(""), (Boolean) null);
    }

    public Boolean S() {
        String str = (String) this.b.p().getExtraParameters().get(StringDecryptor.decrypt(""));
        if (StringUtils.isValidString(str)) {
            return Boolean.valueOf(str);
        }
        if (b(StringDecryptor.decrypt(""))) {
            return b(StringDecryptor.decrypt(""), Boolean.FALSE);
        }
        return a(StringDecryptor.decrypt(""), (Boolean) null);
    }

    public Boolean T() {
        String str = (String) this.b.p().getExtraParameters().get(StringDecryptor.decrypt(""));
        if (StringUtils.isValidString(str)) {
            return Boolean.valueOf(str);
        }
        if (b(StringDecryptor.decrypt(""))) {
            return b(StringDecryptor.decrypt(""), Boolean.FALSE);
        }
        return a(StringDecryptor.decrypt(""), (Boolean) null);
    }

    public boolean U() {
        return b(StringDecryptor.decrypt(""), Boolean.TRUE).booleanValue();
    }

    public Map<String, Object> V() {
        return this.d;
    }

    public Bundle W() {
        Bundle bundle;
        // Local data is used only when the value is a JSON object. Any other type, or a missing
        // key, gives an empty Bundle.
        if (c(StringDecryptor.decrypt("")) instanceof JSONObject) {
            bundle = JsonUtils.toBundle(a(StringDecryptor.decrypt(""), (JSONObject) null));
        } else {
            bundle = new Bundle();
        }
        // -1 leaves the flag unset, 2 follows the SDK's mute setting, otherwise 0 means true
        int muteMode = a();
        if (muteMode != -1) {
            if (muteMode == 2) {
                bundle.putBoolean(StringDecryptor.decrypt(""), this.b.p().isMuted());
            } else {
                bundle.putBoolean(StringDecryptor.decrypt(""), muteMode == 0);
            }
        }
        // Keys are filled only when the local object did not already supply them, so local data
        // wins. The server fallbacks default to 0 and "".
        if (!bundle.containsKey(StringDecryptor.decrypt(""))) {
            bundle.putLong(StringDecryptor.decrypt(""), a(StringDecryptor.decrypt(""), 0L));
        }
        if (!bundle.containsKey(StringDecryptor.decrypt(""))) {
            bundle.putString(StringDecryptor.decrypt(""), a(StringDecryptor.decrypt(""), ""));
        }
        return bundle;
    }

    /**
     * A new W() Bundle is built on each call, with a fresh empty Bundle as the fallback.
     */
    public Bundle X() {
        return BundleUtils.getBundle(StringDecryptor.decrypt(""), new Bundle(), W());
    }

    /**
     * The local value takes precedence, and SDK setting l supplies the default.
     */
    public long Y() {
        return b(StringDecryptor.decrypt(""), this.b.a(a_2.l).longValue());
    }

    public long Z() {
        return b(StringDecryptor.decrypt(""), -1L);
    }

    /**
     * Despite the a() prefix, this overload reads the local JSON under lock e.
     */
    protected float a(String key, float defaultValue) {
        float value;
        synchronized (this.e) {
            value = JsonUtils.getFloat(this.c, key, defaultValue);
        }
        return value;
    }

    /**
     * This a() overload and the next four read the server JSON under lock f.
     */
    protected int a(String key, int defaultValue) {
        int value;
        synchronized (this.f) {
            value = JsonUtils.getInt(this.a, key, defaultValue);
        }
        return value;
    }

    protected long a(String key, long defaultValue) {
        long value;
        synchronized (this.f) {
            value = JsonUtils.getLong(this.a, key, defaultValue);
        }
        return value;
    }

    protected Boolean a(String key, Boolean defaultValue) {
        Boolean bool;
        synchronized (this.f) {
            bool = JsonUtils.getBoolean(this.a, key, defaultValue);
        }
        return bool;
    }

    protected String a(String key, String defaultValue) {
        String string;
        synchronized (this.f) {
            string = JsonUtils.getString(this.a, key, defaultValue);
        }
        return string;
    }

    protected JSONArray a(String key, JSONArray defaultValue) {
        JSONArray jsonArray;
        synchronized (this.f) {
            jsonArray = JsonUtils.getJSONArray(this.a, key, defaultValue);
        }
        return jsonArray;
    }

    /**
     * Like the float overload, this one reads the local JSON, and W() depends on it.
     */
    protected JSONObject a(String key, JSONObject defaultValue) {
        JSONObject jsonObject;
        synchronized (this.e) {
            jsonObject = JsonUtils.getJSONObject(this.c, key, defaultValue);
        }
        return jsonObject;
    }

    public long aa() {
        return b(StringDecryptor.decrypt(""), 0L);
    }

    public String ab() {
        return this.h;
    }

    /**
     * The b() getters read the local JSON under lock e and return the default when the key is
     * missing.
     */
    protected int b(String key, int defaultValue) {
        int value;
        synchronized (this.e) {
            value = JsonUtils.getInt(this.c, key, defaultValue);
        }
        return value;
    }

    protected long b(String key, long defaultValue) {
        long value;
        synchronized (this.e) {
            value = JsonUtils.getLong(this.c, key, defaultValue);
        }
        return value;
    }

    protected Boolean b(String key, Boolean defaultValue) {
        Boolean bool;
        synchronized (this.e) {
            bool = JsonUtils.getBoolean(this.c, key, defaultValue);
        }
        return bool;
    }

    protected String b(String key, String defaultValue) {
        String string;
        synchronized (this.e) {
            string = JsonUtils.getString(this.c, key, defaultValue);
        }
        return string;
    }

    protected JSONArray b(String key, JSONArray defaultValue) {
        JSONArray jsonArray;
        synchronized (this.e) {
            jsonArray = JsonUtils.getJSONArray(this.c, key, defaultValue);
        }
        return jsonArray;
    }

    /**
     * Tests only for presence, so a key holding any value, even one that is not boolean, counts as
     * present.
     */
    protected boolean b(String key) {
        boolean has;
        synchronized (this.e) {
            has = this.c.has(key);
        }
        return has;
    }

    protected Object c(String key) {
        Object opt;
        synchronized (this.e) {
            opt = this.c.opt(key);
        }
        return opt;
    }

    /**
     * The c() setters change only the local JSON. Later b() reads see the new values, while the
     * server-backed a() reads do not.
     */
    protected void c(String key, int value) {
        synchronized (this.e) {
            JsonUtils.putInt(this.c, key, value);
        }
    }

    protected void c(String key, long value) {
        synchronized (this.e) {
            JsonUtils.putLong(this.c, key, value);
        }
    }

    protected void c(String key, String value) {
        synchronized (this.e) {
            JsonUtils.putString(this.c, key, value);
        }
    }

    public void d(String placement) {
        this.g = placement;
    }

    public void e(String adUnit) {
        this.h = adUnit;
    }

    /**
     * Concatenates the server list and then the local list without removing duplicates. For
     * example, server [x, y] and local [y] give [x, y, y]. A missing array on either side adds
     * nothing, and a null key throws.
     */
    public List<String> f(String key) {
        if (key != null) {
            JSONArray serverJsonArray = a(key, new JSONArray());
            List<Object> list = Collections.EMPTY_LIST;
            List optList = JsonUtils.optList(serverJsonArray, list);
            List optList2 = JsonUtils.optList(b(key, new JSONArray()), list);
            ArrayList arrayList = new ArrayList(optList.size() + optList2.size());
            arrayList.addAll(optList);
            arrayList.addAll(optList2);
            return arrayList;
        }
        throw new IllegalArgumentException(StringDecryptor.decrypt(""));
    }

    /**
     * A valid local string wins. Otherwise the server string is returned, with "" when it is
     * missing.
     */
    public String g(String key) {
        String localString = b(key, "");
        if (StringUtils.isValidString(localString)) {
            return localString;
        }
        return a(key, "");
    }

    public String getAdUnitId() {
        return a(StringDecryptor.decrypt(""), "");
    }

    public String getPlacement() {
        return this.g;
    }

    /**
     * Reads N(), O() and Q() again on each call, all from the local JSON.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptor.decrypt(""));
        sb.append(N());
        sb.append(StringDecryptor.decrypt(""));
        sb.append(O());
        sb.append(StringDecryptor.decrypt(""));
        sb.append(Q());
        sb.append("}");
        return sb.toString();
    }
}
