/*
 * Reads org.json trees by key path and also trims arrays, merges objects, checks for emptiness and
 * converts to Java collections. The three opt*Path readers share one pattern: getNestedObject
 * walks every path element except the last. The last element is then read from the object it
 * returns, and the result is logged through DebugLog. A missing intermediate object makes each
 * reader return its default or null. The emptiness checks treat null and zero length alike.
 */
package com.ralnevan.insight.util;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import com.beldetec.vpn.StringDecryptor;

public final class JsonUtils2 {
    /**
     * Example: path ("a","b") on {"a":{"b":5}} gives {"b":5} from getNestedObject and then 5. If
     * "a" is missing, defaultValue comes back. The path must hold at least one element, since
     * path[path.length - 1] is read.
     */
    public static int optIntPath(JSONObject json, int defaultValue, String... path) {
        json = getNestedObject(json, path);
        if (json == null) {
            return defaultValue;
        } else {
            int value = json.optInt(path[path.length - 1], defaultValue);
            StringBuilder message = new StringBuilder();
            String tag = StringDecryptor.decrypt("");
            message.append(StringDecryptor.decrypt(""));
            message.append(path[path.length - 1]);
            message.append(StringDecryptor.decrypt(""));
            message.append(value);
            DebugLog.logInfo(tag, message.toString());
            return value;
        }
    }

    // Keeps the first headCount items and the last tailCount items.
    public static JSONArray trimMiddle(int headCount, int tailCount, JSONArray array) {
        int length = array.length();
        // tailCount now holds the total number of items kept. If the array already fits, the same
        // instance is returned, not a copy.
        tailCount += headCount;
        if (length <= tailCount) {
            return array;
        } else {
            JSONArray result = new JSONArray();

            int i;
            for(i = 0; i < headCount; ++i) {
                result.put(array.opt(i));
            }

            // Example: head 2, tail 3, length 10 gives a total of 5. The first loop copies indices
            // 0 and 1. Then headCount runs from 2 to 4, reading 10 - (5 - 2) = 7, then 8 and 9.
            while(headCount < tailCount) {
                result.put(array.opt(array.length() - (tailCount - headCount)));
                ++headCount;
            }

            return result;
        }
    }

    public static JSONArray optJSONArrayPath(JSONObject json, String... path) {
        json = getNestedObject(json, path);
        if (json == null) {
            return null;
        } else {
            JSONArray value = json.optJSONArray(path[path.length - 1]);
            StringBuilder message = new StringBuilder();
            String tag = StringDecryptor.decrypt("");
            message.append(StringDecryptor.decrypt(""));
            message.append(path[path.length - 1]);
            message.append(StringDecryptor.decrypt(""));
            message.append(value);
            DebugLog.logInfo(tag, message.toString());
            return value;
        }
    }

    /**
     * A null input gives null rather than an empty array. Element order is kept.
     */
    public static JSONArray toJsonArray(String[] values) {
        if (values == null) {
            return null;
        } else {
            JSONArray array = new JSONArray();
            String[] items = values;
            int length = values.length;

            for(int i = 0; i < length; ++i) {
                array.put(items[i]);
            }

            return array;
        }
    }

    /**
     * Copies only the keys that target lacks, so existing target values win. source must be
     * non-null. Any exception ends the merge early, leaving target partly updated.
     */
    public static void mergeMissing(JSONObject target, JSONObject source) {
        Iterator<String> keys = source.keys();

        while(true) {
            try {
                String key;
                // The inner loop skips keys target already has and returns once the keys run out.
                do {
                    if (!keys.hasNext()) {
                        return;
                    }

                    key = keys.next();
                } while(target.has(key));

                target.put(key, source.opt(key));
            } catch (Throwable e) {
                return;
            }
        }
    }

    public static boolean isEmptyArray(JSONArray array) {
        boolean empty;
        if (array != null && array.length() != 0) {
            empty = false;
        } else {
            empty = true;
        }

        return empty;
    }

    public static boolean isEmptyObject(JSONObject json) {
        boolean empty;
        if (json != null && json.length() != 0) {
            empty = false;
        } else {
            empty = true;
        }

        return empty;
    }

    public static boolean isEmptyField(JSONObject json, String key) {
        // True when json is null or empty, or when the value at key is not a non-empty array. A
        // key holding a non-array value counts as empty because optJSONArray then returns null.
        return !isEmptyObject(json) && !isEmptyArray(json.optJSONArray(key)) ? false : true;
    }

    public static String optStringPath(JSONObject json, String... path) {
        json = getNestedObject(json, path);
        if (json == null) {
            return null;
        } else {
            // optString yields an empty string, not null, for a missing key. null only comes back
            // when a parent object along the path is missing.
            String value = json.optString(path[path.length - 1]);
            StringBuilder message = new StringBuilder();
            String tag = StringDecryptor.decrypt("");
            message.append(StringDecryptor.decrypt(""));
            message.append(path[path.length - 1]);
            message.append(StringDecryptor.decrypt(""));
            message.append(value);
            DebugLog.logInfo(tag, message.toString());
            return value;
        }
    }

    /**
     * Always returns a new map, empty for null input. Values are the raw JSON values, so nested
     * objects stay JSONObject instances.
     */
    public static HashMap<String, Object> toMap(JSONObject json) {
        HashMap<String, Object> map = new HashMap<>();
        if (json == null) {
            return map;
        } else {
            Iterator<String> keys = json.keys();

            while(keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.opt(key));
            }

            return map;
        }
    }

    // Walks all but the last path element and returns the object holding the last key.
    public static JSONObject getNestedObject(JSONObject json, String... path) {
        if (json == null) {
            // A null root is logged as an error with a fresh RuntimeException, so the log carries
            // the caller's stack.
            DebugLog.logError(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), new RuntimeException());
            return null;
        } else {
            // With a one-element path this loop does not run and the root itself is returned.
            for(int i = 0; i < path.length - 1; ++i) {
                json = json.optJSONObject(path[i]);
                if (json == null) {
                    StringBuilder message = new StringBuilder();
                    message.append(StringDecryptor.decrypt(""));
                    message.append(path[i]);
                    DebugLog.logInfo(StringDecryptor.decrypt(""), message.toString());
                    return null;
                }
            }

            return json;
        }
    }
}
