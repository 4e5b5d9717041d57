// Stand-in for the ByteDance open ad SDK internal type device3.r (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.device3;

public class r {
    public r() { }
    public static java.lang.String b() { return null; }
    public static java.lang.String a(com.bytedance.sdk.openadsdk.core.f.l p0) { return null; }
    public static int d(java.lang.String p0) { return 0; }
    public static boolean c(com.bytedance.sdk.openadsdk.core.f.l p0) { return false; }
    public static Object a(java.lang.String p0) { return null; }
    public static Object f(com.bytedance.sdk.openadsdk.core.f.l p0) { return null; }
    public static String a(int p0) { return null; }
    public static void a(org.json.JSONObject p0, boolean p1) { }
    public static Object n() { return null; }
    public static String r1645007836605dc(java.lang.String p0) { return p0; }
    public static int q() { return 0; }
    public static String d() { return null; }
    public static Object f() { return null; }
    public static String m() { return null; }
    public static int o() { return 0; }
    public static java.lang.String i(java.lang.String p0) { return null; }
    public static void a(com.bytedance.sdk.openadsdk.core.f.l p0, android.view.View p1) { }
    public static boolean l(android.content.Context p0) { return false; }
    public static int c(String p0) { return 0; }
    public static boolean b(android.content.Context p0, java.lang.String p1) { return false; }
    public static boolean c(android.content.Context p0, java.lang.String p1) { return false; }
    public static String b(int p0) { return null; }
    public static boolean a(android.content.Context p0, android.content.Intent p1) { return com.bytedance.sdk.component.utils.ActivityUtils.startActivity(p0, p1, null); }
    public static android.content.Intent a(android.content.Context p0, String p1) { return p0 == null || p1 == null ? null : p0.getPackageManager().getLaunchIntentForPackage(p1); }
}
