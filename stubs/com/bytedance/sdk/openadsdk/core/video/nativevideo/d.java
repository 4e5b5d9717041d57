// Stand-in for the ByteDance open ad SDK internal type core.video.nativevideo.d (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class d {
    public d() { }
    public d(android.content.Context p0, android.view.View p1, boolean p2, java.util.EnumSet p3, com.bytedance.sdk.openadsdk.core.f.l p4, com.bytedance.sdk.openadsdk.core.video.c.VideoViewController p5) { }
    public void b() { }
    public boolean a(int p0, app.core.config.MediaInfo p1, boolean p2) { return false; }
    public void u() { }
    public void a(com.bytedance.sdk.openadsdk.core.f.l p0, java.lang.ref.WeakReference<android.content.Context> p1, boolean p2) { }
    public void c(int p0) { }
    public void a(boolean p0, boolean p1) { }
    public void c(boolean p0) { }
    public void e() { }
    public void g() { }
    public Object d(int p0) { return null; }
    public com.bykv.vk.openvk.component.video.api.renderview.b_2 q() { return null; }
    public void a() { }
    public void s() { }
    public void v() { }
    public void i() { }
    public void a(com.bytedance.sdk.openadsdk.core.video.c.VideoViewController p0) { }
    public void f() { }
    public void a(android.view.ViewGroup p0) { }
    public void b(android.view.ViewGroup p0) { }
    public Object c(java.lang.Object p0, java.lang.Object p1) { return null; }
    public void c(android.view.ViewGroup p0) { }
    public boolean b(int p0) { return false; }
    public void b(boolean p0, boolean p1) { }
    public void a(long p0) { }
    public void a(long p0, long p1) { }
    public void a(int p0) { }
    public void a(boolean p0, boolean p1, boolean p2) { }
}
