// Stand-in for the ByteDance open ad SDK internal type c.g (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.c;

public class g implements com.bytedance.sdk.openadsdk.c.f<com.bytedance.sdk.openadsdk.c.a_2> {
    public g() { }
    public g(android.content.Context p0) { }
    public java.util.List<com.bytedance.sdk.openadsdk.c.a_2> a(int p0, String p1) { return null; }
    public void a(com.bytedance.sdk.openadsdk.c.a_2 p0) { }
    public int b() { return 0; }
    public void a(java.util.List<com.bytedance.sdk.openadsdk.c.a_2> p0) { }
    public void a(int p0, long p1) { }
    public void a(java.util.List<com.bytedance.sdk.openadsdk.c.a_2> p0, int p1, long p2) { }
    public void a(boolean p0) { }
    public boolean a() { return false; }
    public void a(int p0) { }
}
