// Stand-in for the ByteDance open ad SDK internal type device2.g (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.device2;

public class g {
    public g() { }
    public void v() { }
    public void q() { }
    public void b(boolean p0) { }
    public void r() { }
    public g a(boolean p0) { return this; }
    public java.util.Set<String> j() { return null; }
    public void h(java.lang.String p0) { }
    public void g(java.lang.String p0) { }
    public void a(int p0, java.lang.String p1, java.lang.String p2) { }
    public Object a(boolean p0, java.lang.String p1, int p2) { return null; }
    public void c(java.lang.Object p0) { }
    // The playable page plugin: the factory makes one; its setters keep nothing here and hand back the plugin.
    public static g a(android.content.Context p0, android.webkit.WebView p1, com.bytedance.sdk.openadsdk.j.c_2 p2, com.bytedance.sdk.openadsdk.j.a_2 p3) { return new g(); }
    public g f(java.lang.String p0) { return this; }
    public g e(java.lang.Object p0) { return this; }
    public g a(java.lang.Object p0) { return this; }
    public g a(org.json.JSONObject p0) { return this; }
    public g a(java.lang.String p0, java.lang.Object p1) { return this; }
    public g b(java.lang.Object p0) { return this; }
    public g d(java.lang.Object p0) { return this; }
    public g c(boolean p0) { return this; }
    public org.json.JSONObject c(java.lang.String p0, org.json.JSONObject p1) { return null; }
}
