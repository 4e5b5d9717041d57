// Stand-in for AppLovin MAX internal debugger test-ad network b_2 (not served): a network name, its settings and the ad format.
package com.applovin.impl.mediation.debugger.a;

import com.applovin.mediation.MaxAdFormat;

import org.json.JSONObject;

public class b_2 {
    private final String networkName;
    private final JSONObject settings;
    private final MaxAdFormat format;

    public b_2(String networkName, JSONObject settings, MaxAdFormat format) {
        this.networkName = networkName;
        this.settings = settings;
        this.format = format;
    }

    public String a() {
        return networkName;
    }

    public JSONObject b() {
        return settings;
    }

    public MaxAdFormat c() {
        return format;
    }
}
