// Stand-in for the ByteDance open ad SDK internal type core.EmptyView (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core;

public class EmptyView extends android.view.View {
    public EmptyView(android.content.Context p0) { super(p0); }
    public EmptyView(android.content.Context p0, android.view.View p1) { super(p0); }
    public void setNeedCheckingShow(boolean p0) { }
    public Object setCallback(com.bytedance.sdk.openadsdk.core.EmptyView.a_2 p0) { return null; }
    public interface a_2 {
        void a(boolean p0);
        void b();
        void a();
        void a(android.view.View p0);
    }
}
