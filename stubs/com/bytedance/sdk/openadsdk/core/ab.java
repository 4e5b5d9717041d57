// Stand-in for the ByteDance open ad SDK internal type core.ab (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core;

public class ab {
    public ab() { }
    public static void a(boolean p0) { }
    public static void a(android.content.Context p0, java.lang.String p1, com.bytedance.sdk.openadsdk.core.f.l p2, java.lang.Object p3, java.lang.String p4, boolean p5) { }
}
