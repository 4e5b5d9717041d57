// Stand-in for the ad SDK's payload cipher (not served): requests go out as they are, and a ciphered answer cannot be opened here (null).
package com.bytedance.sdk.component.utils;

import org.json.JSONObject;

public class a_2 {
    public static JSONObject a(JSONObject json) {
        return json;
    }

    public static String b(String data) {
        return null;
    }
}
