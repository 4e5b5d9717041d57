// Stand-in for the ByteDance open ad SDK internal type core.o (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core;

public class o {
    public static int a;
    public o() { }
    public static android.content.Context a() { return null; }
    public static p f() { return null; }
    public static com.bytedance.sdk.openadsdk.core.j.e h() { return null; }
    public static void b() { }
    public static com.bytedance.sdk.openadsdk.core.o.C c() { return null; }
    public static com.bytedance.sdk.openadsdk.core.o.E e() { return null; }
    public static com.bytedance.sdk.openadsdk.core.o.D d() { return null; }
    public static com.bytedance.sdk.openadsdk.core.o.G g() { return null; }
    public static com.bytedance.sdk.openadsdk.core.o.I i() { return null; }
    public static void a(android.content.Context p0) { }
    public static class C {
        public C() { }
        public Object b() { return null; }
    }
    public static class D {
        public D() { }
        public Object b() { return null; }
    }
    public static class E {
        public E() { }
        public Object b() { return null; }
    }
    public static class G {
        public G() { }
        public Object b() { return null; }
        public Object a(java.util.List<java.lang.String> p0) { return null; }
    }
    public static class I {
        public I() { }
        public Object b() { return null; }
    }
}
