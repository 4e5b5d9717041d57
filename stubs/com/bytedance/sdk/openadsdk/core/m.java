// Stand-in for the ByteDance open ad SDK internal type core.m (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core;

public class m extends android.app.Dialog {
    public m(android.content.Context p0) { super(p0); }
    public Object a(boolean p0, com.bytedance.sdk.openadsdk.core.m.a_2 p1) { return null; }
    public interface a_2 {
        void a(android.widget.ImageView p0, android.widget.ImageView p1, android.widget.FrameLayout p2);
        void a(android.view.View p0);
    }
}
