// Stand-in for the ByteDance open ad SDK internal type core.video.a.a_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.video.a;

public class a_2 {
    protected c.b.a.a.a.a.a.e.d videoPlayer;
    protected com.bytedance.sdk.openadsdk.core.video.nativevideo.d d;
    protected com.bytedance.sdk.openadsdk.core.f.l adModel;
    protected long f;
    protected long g;
    protected java.lang.ref.WeakReference<android.content.Context> h;
    protected boolean j_3;
    protected android.os.Handler handler;
    protected Object playCompleted;
    protected boolean m_2;
    protected Object n;
    protected com.bytedance.sdk.openadsdk.core.video.a.a_2.O o;
    protected Object o_2;
    protected boolean p;
    protected long q;
    protected c.b.a.a.a.a.b.d.c_2 r_2;
    public a_2() { }
    public void b(c.b.a.a.a.a.b.d.c_2 p0) { }
    public void d() { }
    public void e(boolean p0) { }
    public void f() { }
    public long k() { return 0; }
    public int l() { return 0; }
    public boolean r() { return false; }
    public void e() { }
    public void b() { }
    public void b(c.b.a.a.a.a.b.e.b_2 p0, int p1) { }
    public void b(c.b.a.a.a.a.b.e.b_2 p0, android.view.View p1) { }
    public void e(c.b.a.a.a.a.b.e.b_2 p0, android.view.View p1) { }
    public boolean a(c.b.a.a.a.a.b.d.c_2 p0) { return false; }
    public void c(c.b.a.a.a.a.b.e.b_2 p0, android.view.View p1) { }
    public void d(c.b.a.a.a.a.b.e.b_2 p0, android.view.View p1) { }
    public void a(java.util.Map<String, Object> p0) { }
    public void a(c.b.a.a.a.a.b.e.c_2.b_2 p0) { }
    public void a(c.b.a.a.a.a.b.e.c_2.a_2 p0) { }
    public void a(boolean p0, int p1) { }
    public void a(c.b.a.a.a.a.b.e.b_2 p0, android.view.View p1) { }
    public void a(c.b.a.a.a.a.b.e.b_2 p0, int p1) { }
    public void a(c.b.a.a.a.a.b.e.b_2 p0, int p1, boolean p2) { }
    public void a(c.b.a.a.a.a.b.e.b_2 p0, android.view.View p1, boolean p2, boolean p3) { }
    public void a() { }
    public void a(com.bytedance.sdk.openadsdk.core.widget.e.a_2 p0, String p1) { }
    public void a(c.b.a.a.a.a.b.e.c_2.d p0) { }
    public void d(boolean p0) { }
    public void D() { }
    public boolean B() { return false; }
    public void z() { }
    public long g() { return 0; }
    public int h() { return 0; }
    public void f(boolean p0) { }
    public void c(boolean p0) { }
    public void a(java.lang.Runnable p0) { }
    public static class O {
        public O() { }
        public int c(android.content.Context p0) { return 0; }
    }
}
