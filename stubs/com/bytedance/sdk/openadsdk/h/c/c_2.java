// Stand-in for the ByteDance open ad SDK internal type h.c.c_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.h.c;

public class c_2 {
    public c_2() { }
    public Object a() { return null; }
    public Object a(com.bytedance.sdk.openadsdk.h.a_2 p0) { return null; }
    public static class a_2 {
        public String a;
        public org.json.JSONObject b;
        public a_2() { }
        public a_2(java.lang.String p0, org.json.JSONObject p1) { a = p0; b = p1; }
        public static com.bytedance.sdk.openadsdk.h.c.c_2.a_2 a(java.lang.String p0) { return null; }
    }
}
