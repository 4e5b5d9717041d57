// Stand-in for the ByteDance open ad SDK internal type j.a_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.j;

public interface a_2 {
    com.bytedance.sdk.openadsdk.j.d a();
    void a(org.json.JSONObject p0);
    void b();
    void c(org.json.JSONObject p0);
    void b(org.json.JSONObject p0);
}
