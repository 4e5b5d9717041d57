// Stand-in for the ad SDK's short-named template script (not served): the first commit's ParsedConfig as config items (a) and its content text (b).
package com.bytedance.sdk.component.adexpress.dynamic.b;

import com.bytedance.sdk.component.adexpress.dynamic.model.ConfigItem;
import com.bytedance.sdk.component.adexpress.dynamic.model.ParsedConfig;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class d {
    public List<ConfigItem> a = new ArrayList<>();
    public String b;

    public static d a(JSONObject json) {
        d result = new d();
        ParsedConfig parsed = ParsedConfig.parse(json);
        if (parsed == null) {
            return result;
        }
        for (ParsedConfig.ConfigEntry entry : parsed.items) {
            ConfigItem item = new ConfigItem();
            item.type = entry.type;
            item.data = entry.data;
            result.a.add(item);
        }
        result.b = parsed.content;
        return result;
    }
}
