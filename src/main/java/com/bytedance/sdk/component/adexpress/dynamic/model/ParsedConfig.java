/*
 * Parses a root JSONObject into a list of typed entries plus three text fields. The entry list
 * arrives as JSON text inside a string field, and each entry's data is also JSON text that is
 * parsed into a JSONObject.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParsedConfig {
    public List<ConfigEntry> items;
    public String title;
    public String subtitle;
    public String content;

    // 保存类型值和数据 JSONObject 的实体类
    public static class ConfigEntry {
        public int type;
        public JSONObject data;
    }

    // 解析方法：从 JSONObject 提取数组，并映射到 ParsedConfig
    public static ParsedConfig parse(JSONObject root) {
        // A null root returns null rather than an empty config.
        if (root == null) return null;

        ParsedConfig config = new ParsedConfig();

        // 数组以 JSON 字符串形式存储
        String itemListStr = root.optString(StringDecryptor.decrypt(""));
        List<ConfigEntry> items = new ArrayList<>();

        try {
            // One JSONException, from the list text or from any entry's data, ends the loop;
            // entries parsed before it are kept and the rest are dropped. For example, bad data in
            // the third entry leaves two entries. Missing list text arrives as an empty string,
            // which fails to parse and leaves the list empty.
            JSONArray itemsArray = new JSONArray(itemListStr);
            for (int i = 0; i < itemsArray.length(); i++) {
                JSONObject itemObj = itemsArray.optJSONObject(i); // 每个元素是 JSONObject
                if (itemObj != null) {
                    ConfigEntry item = new ConfigEntry();
                    // A missing or non-numeric type becomes 0.
                    item.type = itemObj.optInt(StringDecryptor.decrypt(""));
                    String dataStr = itemObj.optString(StringDecryptor.decrypt(""));
                    item.data = new JSONObject(dataStr);
                    items.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // items is never null, only possibly empty, and the three text fields are set even when
        // parsing failed.
        config.items=items;
        config.title = root.optString(StringDecryptor.decrypt(""));
        config.subtitle = root.optString(StringDecryptor.decrypt(""));
        config.content = root.optString(StringDecryptor.decrypt(""));

        return config;
    }
}
