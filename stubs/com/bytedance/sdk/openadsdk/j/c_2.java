// Stand-in for the ByteDance open ad SDK internal type j.c_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.j;

public interface c_2 {
    void a(String p0, org.json.JSONObject p1);
}
