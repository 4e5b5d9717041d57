// Stand-in for AppLovin MAX internal debugger network model b_2 (not served): one mediated network as the debugger lists it,
// read from its JSON (name, SDK and adapter versions, whether they are installed).
package com.applovin.impl.mediation.debugger.b.b;

import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;

import org.json.JSONObject;

public class b_2 implements Comparable<b_2> {
    // Integration state: not installed, complete, or with an error.
    public enum a_2 {
        a,
        b,
        c
    }

    // What the network's screen offers.
    public enum b_3 {
        a,
        b,
        c,
        d,
        e
    }

    private final JSONObject json;
    private final n sdk;
    private final String name;
    private final String displayName;
    private final String sdkVersion;
    private final String adapterVersion;
    private final String latestAdapterVersion;

    public b_2(JSONObject json, n sdk) {
        this.json = json != null ? json : new JSONObject();
        this.sdk = sdk;
        this.name = JsonUtils.getString(this.json, "name", "");
        this.displayName = JsonUtils.getString(this.json, "display_name", name);
        this.sdkVersion = JsonUtils.getString(this.json, "sdk_version", "");
        this.adapterVersion = JsonUtils.getString(this.json, "adapter_version", "");
        this.latestAdapterVersion = JsonUtils.getString(this.json, "latest_adapter_version", "");
    }

    public a_2 a() {
        if (!d() || !e()) return a_2.a;
        return JsonUtils.getBoolean(json, "has_error", false) ? a_2.c : a_2.b;
    }

    public b_3 c() {
        int mode = JsonUtils.getInt(json, "mode", 0);
        return mode >= 0 && mode < b_3.values().length ? b_3.values()[mode] : b_3.a;
    }

    public boolean d() {
        return StringUtils.isValidString(sdkVersion);
    }

    public boolean e() {
        return StringUtils.isValidString(adapterVersion);
    }

    public boolean f() {
        return StringUtils.isValidString(latestAdapterVersion) && !latestAdapterVersion.equals(adapterVersion);
    }

    public String i() {
        return displayName;
    }

    public String j() {
        return sdkVersion;
    }

    public String k() {
        return adapterVersion;
    }

    public String l() {
        return latestAdapterVersion;
    }

    public String m() {
        return name;
    }

    public int o() {
        return 0;
    }

    public n v() {
        return sdk;
    }

    public boolean x() {
        return JsonUtils.getBoolean(json, "supports_test_ads", false);
    }

    @Override
    public int compareTo(b_2 other) {
        return displayName.compareToIgnoreCase(other.displayName);
    }

    @Override
    public String toString() {
        return "MediatedNetwork{name=" + name + ", sdk=" + sdkVersion + ", adapter=" + adapterVersion + "}";
    }
}
