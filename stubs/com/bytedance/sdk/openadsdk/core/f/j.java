// Stand-in for the ByteDance open ad SDK internal type core.f.j (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.f;

public class j {
    public j() { }
    public static boolean c(com.bytedance.sdk.openadsdk.core.f.l p0) { return false; }
    public static boolean b(com.bytedance.sdk.openadsdk.core.f.l p0) { return false; }
}
