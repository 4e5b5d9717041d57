// Stand-in for the ByteDance open ad SDK internal type component.reward.b.a_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.component.reward.b;

public class a_2 {
    protected android.content.Context a;
    protected com.bytedance.sdk.openadsdk.core.f.l b;
    protected int e;
    protected com.bytedance.sdk.openadsdk.core.b.b_2 h;
    public a_2() { }
    public a_2(android.app.Activity p0, com.bytedance.sdk.openadsdk.core.f.l p1, int p2, int p3) { }
    public void a(android.widget.FrameLayout p0) { }
    public void a(com.bytedance.sdk.openadsdk.component.reward.a.c_2 p0, com.bytedance.sdk.openadsdk.component.reward.view.d p1) { }
    public boolean c() { return false; }
    public boolean b() { return false; }
}
