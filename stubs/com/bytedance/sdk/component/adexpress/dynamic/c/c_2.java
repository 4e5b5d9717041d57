// Stand-in for the ad SDK's short-named asset JSON loader (not served): the first commit's AssetJsonLoader under the names its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.c;

import com.bytedance.sdk.component.adexpress.dynamic.layout.AssetJsonLoader;

import org.json.JSONObject;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 a() {
        return INSTANCE;
    }

    public JSONObject b() {
        return AssetJsonLoader.getInstance().getJson();
    }
}
