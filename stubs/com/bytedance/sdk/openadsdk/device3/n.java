// Stand-in for the ByteDance open ad SDK internal type device3.n (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.device3;

public class n {
    public n() { }
    public static void a(com.bytedance.sdk.openadsdk.core.f.l p0, java.lang.Double p1, java.lang.String p2, java.lang.String p3) { }
    public static void a(com.bytedance.sdk.openadsdk.core.f.l p0, java.lang.Double p1) { }
}
