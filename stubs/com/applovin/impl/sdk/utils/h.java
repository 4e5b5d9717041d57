// Stand-in for AppLovin SDK internal endpoints and response helper h (not served): builds endpoint URLs from settings, and applies
// the settings and zones a server response carries.
package com.applovin.impl.sdk.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.applovin.impl.sdk.n;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class h {
    public static String a(String baseUrl, String path, n sdk) {
        String base = baseUrl != null ? baseUrl : "";
        if (path == null || path.isEmpty()) return base;
        if (base.endsWith("/") && path.startsWith("/")) return base + path.substring(1);
        return base + path;
    }

    public static String a(String path, n sdk) {
        return a(sdk.a(com.applovin.impl.sdk.c.b_2.aQ), path, sdk);
    }

    public static String b(String path, n sdk) {
        return a(sdk.a(com.applovin.impl.sdk.c.b_2.aR), path, sdk);
    }

    public static String g(n sdk) {
        return a("ad", sdk);
    }

    public static String h(n sdk) {
        return b("ad", sdk);
    }

    public static String k(n sdk) {
        return a("sdk_info", sdk);
    }

    public static String l(n sdk) {
        return b("sdk_info", sdk);
    }

    public static Map<String, String> e(n sdk) {
        Map<String, String> params = new HashMap<>();
        String key = sdk.z();
        if (StringUtils.isValidString(key)) params.put("sdk_key", key);
        return params;
    }

    public static void a(int responseCode, n sdk) {
        if (responseCode == 401) {
            sdk.A().b("ResponseHandler", "SDK key is rejected (401)");
        }
    }

    public static JSONObject a(JSONObject response) throws JSONException {
        JSONArray ads = response.getJSONArray("ads");
        return ads.getJSONObject(0);
    }

    // Settings sent by the server replace the stored ones.
    public static void d(JSONObject response, n sdk) {
        JSONObject settings = JsonUtils.getJSONObject(response, "settings", null);
        if (settings != null) {
            sdk.K().a(settings);
            sdk.K().a();
        }
    }

    // Zones sent by the server are kept.
    public static void c(JSONObject response, n sdk) {
        JSONArray zones = JsonUtils.getJSONArray(response, "zones", null);
        if (zones == null) return;
        for (int i = 0; i < zones.length(); i++) {
            JSONObject zone = JsonUtils.getJSONObject(zones, i, null);
            if (zone != null) {
                JSONObject holder = new JSONObject();
                JsonUtils.putJSONObject(holder, "zone_settings", zone);
                com.applovin.impl.sdk.ad.d.a(holder);
            }
        }
    }

    // Variables sent by the server are kept as settings of their own.
    public static void e(JSONObject response, n sdk) {
        JSONObject variables = JsonUtils.getJSONObject(response, "variables", null);
        if (variables != null) sdk.K().a(variables);
    }

    // Filtered settings for the signal providers are kept in prefs.
    public static void f(JSONObject response, n sdk) {
        com.applovin.impl.mediation.c.b_2.a(response, sdk);
    }

    public static boolean a(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }
}
