// Stand-in for the ByteDance open ad SDK internal type l.e (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.l;

public class e {
    public e() { }
    public static Object b() { return null; }
    public static Object c() { return null; }
    public static void g() { }
    public static class b {
        public b() { }
    }
    public static class c {
        public c() { }
    }
    public static class g {
        public g() { }
    }
}
