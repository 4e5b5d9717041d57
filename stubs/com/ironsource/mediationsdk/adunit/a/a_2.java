// Stand-in for ironSource internal ad-unit settings (not served): named settings kept for the process.
package com.ironsource.mediationsdk.adunit.a;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class a_2 {
    private static final Map<String, Object> settings = new ConcurrentHashMap<>();
    private static Context context;

    public static void a(String key, Object value) {
        if (key != null && value != null) {
            settings.put(key, value);
        }
    }

    public static void a(Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            a(entry.getKey(), entry.getValue());
        }
    }

    public static void a(Context appContext) {
        if (appContext != null) {
            context = appContext.getApplicationContext();
        }
    }
}
