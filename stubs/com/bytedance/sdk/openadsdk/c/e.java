// Stand-in for the ByteDance open ad SDK internal type c.e (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.c;

public class e {
    public e() { }
    public static void c(android.content.Context p0, com.bytedance.sdk.openadsdk.core.f.l p1, java.lang.String p2, java.lang.String p3, java.util.Map<java.lang.String,java.lang.Object> p4) { }
    public static void c(android.content.Context p0, com.bytedance.sdk.openadsdk.core.f.l p1, java.lang.String p2, java.lang.String p3, org.json.JSONObject p4) { }
    public static void a(android.content.Context p0, com.bytedance.sdk.openadsdk.core.f.l p1, java.lang.String p2, long p3, boolean p4) { }
    public static String e1645007836601dc(java.lang.String p0) { return p0; }
    public static Object b(android.content.Context p0, com.bytedance.sdk.openadsdk.core.f.l p1, java.lang.String p2, java.lang.String p3, org.json.JSONObject p4) { return null; }
    public static void b(android.content.Context p0, com.bytedance.sdk.openadsdk.core.f.l p1, java.lang.String p2) { }
    public static Object a(java.lang.Object p0, java.lang.String p1, java.lang.String p2, org.json.JSONObject p3, com.bytedance.sdk.openadsdk.c.j p4, Object p5) { return null; }
    public static void a(android.content.Context p0, com.bytedance.sdk.openadsdk.core.f.l p1, java.lang.String p2) { }
    public static void a(android.content.Context p0, com.bytedance.sdk.openadsdk.core.f.l p1, java.lang.String p2, java.lang.String p3, org.json.JSONObject p4) { }
}
