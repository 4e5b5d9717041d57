// Stand-in for the ByteDance open ad SDK internal type core.config.j (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.config;

public class j {
    public j() { }
    public static boolean b(com.bytedance.sdk.openadsdk.core.f.l p0) { return false; }
}
