// Stand-in for the ByteDance open ad SDK internal type core.b.e (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.b;

public class e implements android.view.View.OnClickListener, android.view.View.OnTouchListener {
    public e() { }
    public void onClick(android.view.View p0) { }
    public boolean onTouch(android.view.View p0, android.view.MotionEvent p1) { return false; }
}
