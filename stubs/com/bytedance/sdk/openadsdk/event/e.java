// Stand-in for the ByteDance open ad SDK internal type event.e (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.event;

public class e {
    public e() { }
    public static void a(com.bytedance.sdk.openadsdk.core.f.l p0, java.lang.String p1, long p2) { }
    public static void a(com.bytedance.sdk.openadsdk.core.f.l p0) { }
    public static void a(android.content.Context p0, com.bytedance.sdk.openadsdk.core.f.l p1, java.lang.String p2, java.util.Map<java.lang.String,java.lang.Object> p3, java.lang.Double p4) { }
    public static void c(android.content.Context p0, com.bytedance.sdk.openadsdk.core.f.l p1, java.lang.String p2) { }
    public static void d(android.content.Context p0, com.bytedance.sdk.openadsdk.core.f.l p1, java.lang.String p2, java.lang.String p3, Object p4) { }
    public static Object a(java.lang.String p0, com.bytedance.sdk.openadsdk.core.f.l p1, java.lang.String p2, java.lang.Object p3) { return null; }
}
