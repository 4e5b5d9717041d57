// Stand-in for Vungle internal JSON helpers (not served): presence checks and typed reads with defaults.
package com.vungle.warren.i0;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class k {
    public static boolean e(JsonElement element, String key) {
        if (element == null || element.isJsonNull() || !element.isJsonObject()) {
            return false;
        }
        JsonObject object = element.getAsJsonObject();
        return object.has(key) && object.get(key) != null && !object.get(key).isJsonNull();
    }

    public static String d(JsonObject object, String key, String defaultValue) {
        try {
            return e(object, key) ? object.get(key).getAsString() : defaultValue;
        } catch (RuntimeException ex) {
            return defaultValue;
        }
    }

    public static int b(JsonObject object, String key, int defaultValue) {
        try {
            return e(object, key) ? object.get(key).getAsInt() : defaultValue;
        } catch (RuntimeException ex) {
            return defaultValue;
        }
    }
}
