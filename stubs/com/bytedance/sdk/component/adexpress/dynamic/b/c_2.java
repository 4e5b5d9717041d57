// Stand-in for the ad SDK's short-named flat value table (not served): the first commit's FlatJsonMap under the names its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.b;

import com.bytedance.sdk.component.adexpress.dynamic.model.FlatJsonMap;

import org.json.JSONObject;

public class c_2 extends FlatJsonMap {
    public c_2(JSONObject json) {
        super(json);
    }

    public void a() {
        flatten();
    }

    public Object a(String key) {
        return get(key);
    }

    public boolean b(String key) {
        return has(key);
    }
}
