// Stand-in for the ByteDance open ad SDK internal type a.a_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.a;

public class a_2 {
    public a_2() { }
    public static String f() { return null; }
    public static Object a() { return null; }
    public static Object c() { return null; }
    public static Object e() { return null; }
    public static Object d() { return null; }
    public static Object a(android.content.Context p0) { return null; }
    public static class a {
        public a() { }
    }
    public static class c {
        public c() { }
    }
    public static class d {
        public d() { }
    }
    public static class e {
        public e() { }
    }
    public static class f {
        public f() { }
    }
}
