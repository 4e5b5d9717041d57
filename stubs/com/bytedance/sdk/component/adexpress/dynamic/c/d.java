// Stand-in for the ad SDK's template/data join (not served): a copy of the template with the data's top-level values put over it.
package com.bytedance.sdk.component.adexpress.dynamic.c;

import org.json.JSONObject;

import java.util.Iterator;

public class d {
    public static JSONObject a(JSONObject template, JSONObject data) {
        if (template == null) {
            return data;
        }
        JSONObject result;
        try {
            result = new JSONObject(template.toString());
            if (data != null) {
                Iterator<String> keys = data.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    result.put(key, data.opt(key));
                }
            }
        } catch (Exception e) {
            return template;
        }
        return result;
    }
}
