// Stand-in for the ByteDance open ad SDK internal type core.video.c.d (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.video.c;

public class d {
    public d() { }
    public static void b() { }
    public static void u() { }
    public static void c(int p0) { }
    public static void a(boolean p0, boolean p1) { }
    public static void c(boolean p0) { }
    public static void e() { }
    public static void g() { }
    public static com.bytedance.sdk.openadsdk.core.video.c.d.D d(int p0) { return null; }
    public static Object q() { return null; }
    public static void a() { }
    public static void s() { }
    public static void v() { }
    public static void f() { }
    public static void a(android.view.ViewGroup p0) { }
    public static void b(android.view.ViewGroup p0) { }
    public static Object c(java.lang.Object p0, java.lang.Object p1) { return null; }
    public static void c(android.view.ViewGroup p0) { }
    public static void i() { }
    public static void a(long p0) { }
    public static void a(long p0, long p1) { }
    public static void a(int p0) { }
    public static void b(boolean p0, boolean p1) { }
    public static void a(boolean p0, boolean p1, boolean p2) { }
    public static class D {
        public D() { }
    }
}
