// Stand-in for the ByteDance open ad SDK internal type core.b.a_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.b;

public class a_2 extends com.bytedance.sdk.openadsdk.core.b.b_2 {
    public a_2() { }
    public a_2(android.content.Context p0, com.bytedance.sdk.openadsdk.core.f.l p1, java.lang.String p2, java.lang.Object p3) { super(p0, p1, p2, p3, false); }
    public void onClick(android.view.View p0) { }
    public boolean onTouch(android.view.View p0, android.view.MotionEvent p1) { return false; }
}
