// Stand-in for the ByteDance open ad SDK internal type download.c_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.download;

public interface c_2 {
    void c();
    void a();
    void b();
    void a(android.content.Context p0, org.json.JSONObject p1, String p2, int p3, boolean p4);
    void a(android.content.Context p0, org.json.JSONObject p1, String p2);
    void b(org.json.JSONObject p0);
    void a(org.json.JSONObject p0);
}
