// Stand-in for AppLovin SDK internal ad layout and overlay settings s (not served): sizes, margins, fades and delays read from JSON.
package com.applovin.impl.adview;

import com.applovin.impl.sdk.utils.JsonUtils;

import org.json.JSONObject;

public class s {
    private final JSONObject json;

    public s(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public int a() {
        return JsonUtils.getInt(json, "width_percent", 100);
    }

    public int b() {
        return JsonUtils.getInt(json, "height_percent", 100);
    }

    public int c() {
        return JsonUtils.getInt(json, "margin_dp", 0);
    }

    public int d() {
        return JsonUtils.getInt(json, "gravity", 0);
    }

    public boolean e() {
        return JsonUtils.getBoolean(json, "tap_to_fade", false);
    }

    public long f() {
        return JsonUtils.getLong(json, "tap_to_fade_duration_milliseconds", 500L);
    }

    public long g() {
        return JsonUtils.getLong(json, "fade_in_duration_milliseconds", 500L);
    }

    public long h() {
        return JsonUtils.getLong(json, "fade_out_duration_milliseconds", 500L);
    }

    public float i() {
        return JsonUtils.getFloat(json, "fade_in_delay_seconds", 0f);
    }

    public float j() {
        return JsonUtils.getFloat(json, "fade_out_delay_seconds", 0f);
    }
}
