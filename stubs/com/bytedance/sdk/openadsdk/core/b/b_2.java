// Stand-in for the ByteDance open ad SDK internal type core.b.b_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.b;

public class b_2 implements android.view.View.OnClickListener, android.view.View.OnTouchListener {
    public b_2() { }
    public b_2(android.content.Context p0, com.bytedance.sdk.openadsdk.core.f.l p1, java.lang.String p2, java.lang.Object p3, boolean p4) { }
    public void a(c.d.a.a.a.a.c_2 p0) { }
    public void a(java.util.Map<java.lang.String,java.lang.Object> p0) { }
    public void a(android.content.Context p0) { }
    public void onClick(android.view.View p0) { }
    public boolean onTouch(android.view.View p0, android.view.MotionEvent p1) { return false; }
    public interface a_2 {
        void a(android.view.View p0, int p1);
    }
}
