// Stand-in for the ad SDK's JS bridge JSON text builder (not served): puts values and gives the JSON text.
package com.bytedance.sdk.component.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

class p {
    private final JSONObject object = new JSONObject();

    static p a() {
        return new p();
    }

    p a(String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    String b() {
        return object.toString();
    }
}
