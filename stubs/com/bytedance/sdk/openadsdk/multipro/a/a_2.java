// Stand-in for the ByteDance open ad SDK internal type multipro.a.a_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.multipro.a;

public class a_2 {
    public a_2() { }
    public static com.bytedance.sdk.openadsdk.IListenerManager a(android.content.Context p0) { return null; }
    public static java.util.Map<String, java.util.List<String>> a(android.content.Context p0, java.lang.String p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7) { return null; }
    public static Object a(android.content.Context p0, java.lang.String p1, android.content.ContentValues p2, java.lang.String p3, java.lang.String[] p4) { return null; }
    public static Object a(android.content.Context p0, java.lang.String p1, java.lang.String p2, java.lang.String[] p3) { return null; }
    public static void a(android.content.Context p0, java.lang.String p1, android.content.ContentValues p2) { }
    public static java.util.Map<String, java.util.List<String>> a(android.content.Context p0, java.lang.String p1, java.lang.String[] p2, Object p3, Object p4, Object p5, Object p6, java.lang.String p7) { return null; }
    public static void a(android.content.Context p0, java.lang.String p1) { }
    public static class a {
        public a() { }
    }
}
