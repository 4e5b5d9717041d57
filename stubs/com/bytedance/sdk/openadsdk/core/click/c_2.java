// Stand-in for the ByteDance open ad SDK internal type core.click.c_2 (not served): the base of touch reporters; keeps touch down/up times and the click kind, and its touch calls do nothing until overridden.
package com.bytedance.sdk.openadsdk.core.click;

public class c_2 {
    protected int C;
    protected long w;
    protected long x;
    public c_2() { }
    public void a(com.bytedance.sdk.component.adexpress.b.j p0) { }
    public void b(android.view.View p0) { }
    public void a(android.view.View p0) { }
    public void a(android.view.View p0, float p1, float p2, float p3, float p4, android.util.SparseArray<c_2.a_2> p5, boolean p6) { }
    public static class a_2 {
        public a_2() { }
    }
}
