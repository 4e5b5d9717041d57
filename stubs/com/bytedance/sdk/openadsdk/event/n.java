// Stand-in for the ByteDance open ad SDK internal type event.n (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.event;

public class n {
    public n() { }
    public n(android.app.Activity p0, com.bytedance.sdk.openadsdk.core.f.l p1, android.webkit.WebView p2) { }
    public void a(long p0) { }
    public void e() { }
    public void d() { }
    public void c() { }
    public n a(boolean p0) { return this; }
    public void a(Object p0) { }
    public void a(android.webkit.WebView p0, int p1) { }
    public void a(android.webkit.WebView p0, java.lang.String p1) { }
    public void a(android.webkit.WebView p0, java.lang.String p1, android.graphics.Bitmap p2) { }
    public void a(android.webkit.WebView p0, int p1, java.lang.String p2, java.lang.String p3, java.lang.String p4) { }
    public void a(android.webkit.WebView p0, android.webkit.WebResourceRequest p1) { }
}
