// Stand-in for the ByteDance open ad SDK internal type c.j (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.c;

public class j {
    public j() { }
    public void a(org.json.JSONObject p0) { }
}
