// Stand-in for the ad SDK's JS bridge reply builder (not served): an empty reply, a JSON reply, or an error reply with its code and message.
package com.bytedance.sdk.component.jsbridge;

import org.json.JSONObject;

class y {
    static String a() {
        return "{}";
    }

    static String a(String json) {
        return json;
    }

    static String a(Throwable error) {
        JSONObject object = new JSONObject();
        try {
            object.put("code", error instanceof BridgeException ? ((BridgeException) error).code : 0);
            object.put("message", error.getMessage());
        } catch (Exception ignored) {
        }
        return object.toString();
    }
}
