// Stand-in for the ByteDance open ad SDK internal type c.n (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.c;

public class n extends com.bytedance.sdk.openadsdk.event.n {
    public n() { }
    public n(android.content.Context p0, com.bytedance.sdk.openadsdk.core.f.l p1, android.webkit.WebView p2) { }
    public n a(boolean p0) { return this; }
    public void e() { }
    public void c() { }
    public void d() { }
    public Object getResources() { return null; }
    public Object sendBroadcast(android.content.Intent p0) { return null; }
}
