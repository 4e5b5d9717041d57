// Stand-in for the ByteDance open ad SDK internal type c.b.b.a_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.c.b.b;

public class a_2<T> {
    public a_2() { }
    public a_2(com.bytedance.sdk.openadsdk.core.f.l p0, String p1, org.json.JSONObject p2, T p3) { }
    public Object a(boolean p0) { return null; }
    public boolean e() { return false; }
    public String b() { return null; }
    public org.json.JSONObject c() { return null; }
    public com.bytedance.sdk.openadsdk.c.b.b.a_2.D d() { return null; }
    public Object a() { return null; }
    public static class D {
        public D() { }
        public Object a(org.json.JSONObject p0) { return null; }
    }
}
