/*
 * Static helpers that read defaults from a category table, fetched once at class load from
 * c_2.a().b(), and merge them into node JSON. Each lookup returns early, with null or no change,
 * when the table or the category is absent.
 */
package com.bytedance.sdk.component.adexpress.dynamic.c;

import com.beldetec.vpn.StringDecryptor;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class j {
    /**
     * Loaded once when the class initializes; if it is null, each method here does nothing or
     * returns null.
     */
    private static final JSONObject a = c_2.a().b();

    /**
     * Copies the category's style defaults into target without overwriting its keys, so values
     * already in target win.
     */
    public static void a(String category, JSONObject target) {
        if (a == null) return;

        JSONObject cat = a.optJSONObject(category);
        if (cat == null) return;

        if (target == null) {
            target = new JSONObject();
        }

        JSONObject styleObj = cat.optJSONObject(StringDecryptor.decrypt(""));
        if (styleObj == null) return;

        a(styleObj, target);
    }

    /**
     * Merges data, then the category's object, then base, so base keys override the rest; a null
     * base becomes an empty object.
     */
    public static JSONObject a(String category, JSONObject base, JSONObject data) {
        if (a == null) return null;

        JSONObject cat = a.optJSONObject(category);
        if (cat == null) return null;

        if (base == null) {
            base = new JSONObject();
        }

        return a(data, cat.optJSONObject(StringDecryptor.decrypt("")), base);
    }

    // Copies the keys of source that target does not have yet.
    private static void a(JSONObject source, JSONObject target) {
        if (target == null) {
            target = new JSONObject();
        }

        if (source == null) return;

        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!target.has(key)) {
                try {
                    target.put(key, source.opt(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Later objects override keys of earlier ones; null entries are skipped.
    public static JSONObject a(JSONObject... objs) {
        JSONObject merged = new JSONObject();

        // Example: merging {x:1,y:1} and then {y:2} gives {x:1,y:2}.
        for (JSONObject obj : objs) {
            if (obj == null) continue;

            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    merged.put(key, obj.opt(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return merged;
    }

    /**
     * Reads one string from the named category's style object; a missing category gives null,
     * while a missing final key gives an empty string from optString.
     */
    public static String a(String key) {
        if (a == null) return null;

        JSONObject cat = a.optJSONObject(key);
        if (cat == null) return null;

        JSONObject styleObj = cat.optJSONObject(StringDecryptor.decrypt(""));
        if (styleObj == null) return null;

        return styleObj.optString(StringDecryptor.decrypt(""));
    }

    /**
     * Only the first entry is read; a null or empty array, or a first entry that is not an object,
     * gives null.
     */
    public static JSONObject a(JSONArray arr) {
        if (arr == null || arr.length() <= 0) {
            return null;
        }

        JSONObject first = arr.optJSONObject(0);
        if (first == null) return null;

        return first.optJSONObject(StringDecryptor.decrypt(""));
    }
}
