// Stand-in for the ByteDance open ad SDK internal type c.a.a_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.c.a;

public interface a_2 {
    void a(org.json.JSONObject p0) throws org.json.JSONException;
}
