// Stand-in for the ByteDance open ad SDK internal type core.video.c.c_4 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.video.c;

public class c_4 {
    public c_4() { }
    public static float j() { return 0; }
    public static float k() { return 0; }
    public static void a(c.b.a.a.a.a.b.d.c_2 p0) { }
    public static boolean h() { return false; }
    public static Object l() { return null; }
    public static Object m() { return null; }
    public static void a() { }
    public static void c(c.b.a.a.a.a.b.a_2.a_3 p0) { }
    public static void a(long p0) { }
}
