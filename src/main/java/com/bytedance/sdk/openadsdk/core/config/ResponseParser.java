/*
 * Reads a response that is a JSON array of key/value objects into a map, then takes a version
 * string and a JSON-array string of items from that map. Parse failures are caught and printed, so
 * construction does not throw and the getters return whatever was set before the failure.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResponseParser {
    private String version = "";
    private List<String> items = new ArrayList<>();

    public ResponseParser(String responseText) {
        // Null or empty text skips parsing and gives an empty map, so both lookups return null.
        HashMap<String, Object> configMap = TextUtils.isEmpty(responseText) ? new HashMap<String, Object>() : parseToMap(responseText);
        try {
            // A missing key sets version to null, replacing the empty-string default.
            version = (String) configMap.get(StringDecryptor.decrypt(""));
            String titlesStr = (String) configMap.get(StringDecryptor.decrypt(""));
            // If the items entry is missing or is not JSON array text, the exception thrown here
            // is caught and items keeps its initial empty list.
            JSONArray jsonArray = new JSONArray(titlesStr);
            items = new ArrayList<>();
            for (int index = 0; index < jsonArray.length(); index++) {
                // optString returns non-string elements in string form, so 5 becomes "5".
                items.add(jsonArray.optString(index));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getVersion() {
        return version;
    }

    public List<String> getItems() {
        return items;
    }

    // Turns a JSON array of key/value objects into a map; any parse failure yields an empty map.
    private static final HashMap<String, Object> parseToMap(String responseText) {
        if (TextUtils.isEmpty(responseText)) {
            return new HashMap<>();
        }
        HashMap<String, Object> map = new HashMap<>();
        try {
            JSONArray jsonArray = new JSONArray(responseText);
            String key = "";
            String value = "";
            for (int i = 0; i < jsonArray.length(); i++) {
                // A non-object element makes node null, so the next call throws and the catch
                // discards the whole map. Duplicate keys keep the last value, and absent fields
                // read as empty strings.
                JSONObject node = jsonArray.optJSONObject(i);

                key = node.optString(StringDecryptor.decrypt(""));
                value = node.optString(StringDecryptor.decrypt(""));
                map.put(key, value);
            }
        } catch (Exception e) {
            return new HashMap<>();
        }
        return map;
    }
}
