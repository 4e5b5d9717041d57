/*
 * Holds one ad instance's name, type and settings object, and reads priority, expiry, instance
 * limit and capping values straight from that object's fields. Its static helpers convert between
 * org.json trees and plain Java maps and lists. jsonToMap and jsonArrayToList recurse through
 * unwrapJsonValue, so nested objects become HashMaps and arrays become ArrayLists. mapToJson goes
 * the other way through wrapJsonValue, and mergeJson folds several objects into one. If one key or
 * element fails to convert, it is logged and skipped, and the rest of the conversion goes on.
 */
package com.ironsource.mediationsdk.instance;

import com.beldetec.vpn.StringDecryptor;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.model.f;
import com.ironsource.mediationsdk.utils.c_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdInstanceData {

    private String instanceName;

    private String instanceType;

    /**
     * Every getter except the name and type getters reads fields of this object, so it must be
     * non-null before they are called.
     */
    private f settings;

    public AdInstanceData(String instanceName, String instanceType, f settings) {
        this.instanceName = instanceName;
        this.instanceType = instanceType;
        this.settings = settings;
    }

    /**
     * Recursion point shared by jsonToMap and jsonArrayToList: a JSONObject becomes a Map, a
     * JSONArray becomes a List, and anything else (strings, numbers, booleans, JSONObject.NULL) is
     * returned unchanged. For example {"a":[1,{"b":2}]} becomes {a=[1,{b=2}]}.
     */
    private static Object unwrapJsonValue(Object json) {
        if (json instanceof JSONObject) {
            return jsonToMap((JSONObject) json);
        } else if (json instanceof JSONArray) {
            return jsonArrayToList((JSONArray) json);
        }
        return json;
    }

    public static Map<String, Object> jsonToMap(JSONObject json) {
        Map<String, Object> values = new HashMap<>(json.length());

        for (Iterator<String> iter = json.keys(); iter.hasNext(); ) {
            String key = iter.next();

            try {
                values.put(key, unwrapJsonValue(json.get(key)));
            } catch (JSONException e) {
                // An entry whose value can't be read is logged with its key and message and is
                // left out of the result map.
                IronLog.INTERNAL.error(
                        String.format(StringDecryptor.decrypt(""), key, e.getMessage()));
            }
        }

        return values;
    }

    /**
     * A null map gives an empty JSONObject rather than null. A value that wrapJsonValue can't
     * convert comes back as null, and JSONObject.put with a null value removes the key, so that
     * entry is dropped.
     */
    public static JSONObject mapToJson(Map<String, Object> map) {
        JSONObject json = new JSONObject();

        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                try {
                    json.put(entry.getKey(), wrapJsonValue(entry.getValue()));
                } catch (JSONException ex) {
                    // The failing key and its raw value are logged, and the loop goes on with the
                    // remaining entries.
                    IronLog.INTERNAL.error(String.format(
                            StringDecryptor.decrypt(""), entry.getKey(), entry.getValue()));
                }
            }
        }

        return json;
    }

    public static JSONObject mergeJson(JSONObject... jsonObjects) {
        JSONObject mergedMapJson = new JSONObject();

        // Every object is merged; a later object's key overrides an earlier one.
        for (int i = 0; i < jsonObjects.length; i++) {
            JSONObject jsonObject = jsonObjects[i];
            // Null arguments are skipped, so mergeJson(null, x) copies x's keys, and calling it
            // with no arguments returns an empty object. For example {a:1,b:2} followed by {b:3}
            // gives {a:1,b:3}.
            if (jsonObject != null) {
                for (Iterator<String> iter = jsonObject.keys(); iter.hasNext(); ) {
                    String key = iter.next();
                    try {
                        mergedMapJson.put(key, jsonObject.get(key));
                    } catch (JSONException e) {
                        IronLog.INTERNAL.error(e.getMessage());
                    }
                }
            }
        }
        return mergedMapJson;
    }

    /**
     * Elements that fail to read are logged and omitted, so the list can be shorter than the array
     * and later elements shift to lower indexes.
     */
    private static List<Object> jsonArrayToList(JSONArray jsonArray) {
        List<Object> values = new ArrayList<>(jsonArray.length());

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                values.add(unwrapJsonValue(jsonArray.get(i)));
            } catch (JSONException e) {
                IronLog.INTERNAL.error(String.format(StringDecryptor.decrypt(""), e.getMessage()));
            }
        }

        return values;
    }

    /**
     * Normalizes a Java value into something JSONObject.put accepts, and the order of checks
     * matters. Null, JSON types and JSONObject.NULL pass through first. Collections, arrays and
     * Maps are wrapped in new JSON containers. Boxed primitives and Strings are returned as they
     * are. Enums, and objects whose package name starts with a fixed prefix, become their
     * toString. Anything else, or any exception, gives null.
     */
    private static Object wrapJsonValue(Object object) {
        if (object == null) {
            return null;
        }

        if ((object instanceof JSONArray) || (object instanceof JSONObject)) {
            return object;
        }

        if (object.equals(JSONObject.NULL)) {
            return object;
        }

        try {
            if (object instanceof Collection) {
                return new JSONArray((Collection) object);
            } else if (object.getClass().isArray()) {
                return new JSONArray(Arrays.asList(object));
            } else if (object instanceof Map) {
                return new JSONObject((Map) object);
            } else if (object instanceof Boolean
                    || object instanceof Byte
                    || object instanceof Character
                    || object instanceof Double
                    || object instanceof Float
                    || object instanceof Integer
                    || object instanceof Long
                    || object instanceof Short
                    || object instanceof String) {
                return object;
            } else if (object instanceof Enum) {
                return object.toString();
            } else if (object.getClass().getPackage().getName().startsWith(StringDecryptor.decrypt(""))) {
                return object.toString();
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public String getInstanceType() {
        return instanceType;
    }

    /**
     * Capping counts as on only when field e of the capping config is strictly positive; zero or a
     * negative value means no capping.
     */
    public boolean hasCapping() {
        return this.settings.g.e > 0;
    }

    public long getCappingWindow() {
        return this.settings.g.i;
    }

    public int getPriority() {
        return this.settings.f;
    }

    public long getExpiryTime() {
        return this.settings.b;
    }

    public int getInstanceLimit() {
        return this.settings.e;
    }

    public c_2 getCappingConfig() {
        return this.settings.g;
    }
}
