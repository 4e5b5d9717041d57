// Stand-in for AppLovin SDK internal ad zone d (not served): a zone id, kept one object per id.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class d {
    private static final Map<String, d> zones = new HashMap<>();

    private final String id;
    private JSONObject settings = new JSONObject();

    private d(String id) {
        this.id = id;
    }

    public static synchronized d a(String id) {
        String key = id != null ? id : "";
        d zone = zones.get(key);
        if (zone == null) {
            zone = new d(key);
            zones.put(key, zone);
        }
        return zone;
    }

    public static synchronized void a(JSONObject response) {
        JSONObject zoneSettings = JsonUtils.getJSONObject(response, "zone_settings", null);
        if (zoneSettings == null) return;
        String id = JsonUtils.getString(zoneSettings, "zone_id", null);
        if (id != null) a(id).settings = zoneSettings;
    }

    public String a() {
        return id;
    }

    public MaxAdFormat b() {
        return MaxAdFormat.formatFromString(JsonUtils.getString(settings, "ad_format", null));
    }

    public AppLovinAdSize c() {
        return JsonUtils.getBoolean(settings, "is_interstitial", true) ? AppLovinAdSize.INTERSTITIAL : null;
    }

    public AppLovinAdType d() {
        return e() ? AppLovinAdType.INCENTIVIZED : AppLovinAdType.REGULAR;
    }

    public boolean e() {
        return JsonUtils.getBoolean(settings, "is_incentivized", false);
    }

    @Override
    public String toString() {
        return "AdZone{id=" + id + "}";
    }
}
