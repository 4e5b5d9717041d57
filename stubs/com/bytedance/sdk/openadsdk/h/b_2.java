// Stand-in for the ByteDance open ad SDK internal type h.b_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.h;

public class b_2 {
    public b_2() { }
    public static com.bytedance.sdk.openadsdk.h.b_2.A a() { return null; }
    public static class A {
        public A() { }
        public Object a(java.lang.Object p0, boolean p1, java.lang.Object p2) { return null; }
        public Object b(java.lang.Object p0) { return null; }
        public Object a(java.lang.String p0, org.json.JSONObject p1) { return null; }
        public Object a(long p0, long p1, int p2) { return null; }
        public Object a(java.lang.CharSequence p0, int p1, java.lang.Object p2) { return null; }
        public Object a(com.bytedance.sdk.openadsdk.h.a_2 p0) { return null; }
    }
    public static class a {
        public a() { }
    }
}
