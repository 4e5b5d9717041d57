/*
 * Makes copies of the data map and adjusts JSON values for output. a(ConcurrentHashMap) builds a
 * plain HashMap in which nested JSONObject, JSONArray and Map values are replaced by new one-level
 * copies. a(JSONObject) rewrites list values in place as joined text.
 */
package com.ironsource.environment.c;

import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class b_2 {

    static {
        new b_2();
    }

    /**
     * Copies one level deep: the new map gets the same value objects, so changes inside a nested
     * value still show in both maps.
     */
    private static Map<String, Object> b(Map<String, Object> src) {
        HashMap<String, Object> dest = new HashMap<String, Object>();
        for (String key : src.keySet()) {
           dest.put(key, src.get(key));
        }
        return dest;
    }

    /**
     * Every index below length() exists, so the copy keeps the source's length and order.
     */
    private static JSONArray c(JSONArray jsonArray) {
        JSONArray jsonArrayCopy = new JSONArray();
        for (int i = 0; i < jsonArray.length(); ++i) {
           jsonArrayCopy.put(jsonArray.opt(i));
        }
        return jsonArrayCopy;
    }

    private static JSONObject d(JSONObject jsonObject) throws JSONException {
        JSONObject jsonObjectCopy = new JSONObject();
        for (Iterator<String> keys = jsonObject.keys(); keys.hasNext();) {
           String key = keys.next();
           jsonObjectCopy.put(key, jsonObject.opt(key));
        }
        return jsonObjectCopy;
    }

    // Copies the map, taking shallow copies of nested JSON objects, arrays and maps.
    public static HashMap<String, Object> a(ConcurrentHashMap<String, Object> concurrentHashMap) throws JSONException {
        HashMap<String, Object> objectHashMap = new HashMap<String, Object>();
        for (Map.Entry<String, Object> entry : concurrentHashMap.entrySet()) {
            Object value;
            if (entry.getValue() instanceof JSONObject) {
                value = d((JSONObject) entry.getValue());
            } else if (entry.getValue() instanceof JSONArray) {
                value = c((JSONArray) entry.getValue());
            } else if (entry.getValue() instanceof Map) {
                value = b((Map) entry.getValue());
            } else {
                // Strings, numbers and other values are shared with the source map, not copied.
                objectHashMap.put(entry.getKey(), entry.getValue());
                continue;
            }
            objectHashMap.put(entry.getKey(), value);
        }
        return objectHashMap;
    }

    // Replaces list values with their joined text.
    public static JSONObject a(JSONObject json) throws JSONException {
        // A null input is returned as null; otherwise the same object is changed and returned.
        if (json != null) {
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = json.opt(key);
                if (value instanceof List) {
                    // Putting under a key already present only replaces its value, so the key
                    // iteration continues. For example, a list of "a" and "b" becomes "a", the
                    // separator, then "b" in one string.
                    json.put(key, TextUtils.join(StringDecryptor.decrypt("bA=="), (List) value));
                }
            }
        }
        return json;
    }
}
