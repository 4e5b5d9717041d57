// Stand-in for the ByteDance open ad SDK internal type core.z (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core;

public class z {
    public z() { }
    public z(android.content.Context p0) { }
    public boolean i() { return false; }
    public void m() { }
    public void l() { }
    public void b(boolean p0) { }
    public void k() { }
    public Object a(java.lang.String p0, org.json.JSONObject p1) { return null; }
    public org.json.JSONObject a(com.bytedance.sdk.openadsdk.core.z.a_2 p0, int p1) { return null; }
    private com.bytedance.sdk.component.widget.SSWebView webView;
    private com.bytedance.sdk.openadsdk.core.f.l model;
    private String tag;
    private String extra;
    private int source;
    // Setup of the landing page helper: each setter keeps its value and hands back the helper.
    public z b(com.bytedance.sdk.component.widget.SSWebView p0) { webView = p0; return this; }
    public z a(com.bytedance.sdk.component.widget.SSWebView p0) { webView = p0; return this; }
    public z a(com.bytedance.sdk.openadsdk.core.f.l p0) { model = p0; return this; }
    public z b(String p0) { tag = p0; return this; }
    public z c(String p0) { extra = p0; return this; }
    public z b(int p0) { source = p0; return this; }
    public z a(int p0) { return this; }
    public z a(com.bytedance.sdk.openadsdk.g.a_2 p0) { return this; }
    public z d(Object p0) { return this; }
    public z a(java.util.Map<String, Object> p0) { return this; }
    public z a(com.bytedance.sdk.openadsdk.c.t p0) { return this; }
    public Object a(com.bytedance.sdk.openadsdk.callback.h p0) { return null; }
    public void d(boolean p0) { }
    public com.bytedance.sdk.component.jsbridge.r a() { return null; }
    public boolean a(android.net.Uri p0) { return false; }
    public void b(android.net.Uri p0) { }
    public void f() { }
    public static org.json.JSONArray b(java.util.List<com.bytedance.sdk.openadsdk.core.f.l> p0) { return null; }
    public Object a(org.json.JSONObject p0, com.bytedance.sdk.openadsdk.callback.c_2 p1) { return null; }
    public void d(org.json.JSONObject p0) { }
    public boolean c() { return false; }
    public static class a_2 {
        public Object a;
        public Object c;
        public Object d;
        public a_2() { }
    }
}
