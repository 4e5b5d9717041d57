// Stand-in for the ByteDance open ad SDK internal type core.nativeexpress.BackupView (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class BackupView extends android.widget.FrameLayout {
    protected android.content.Context a;
    protected com.bytedance.sdk.openadsdk.core.f.l b;
    protected String e;
    protected int f;
    protected int g;
    protected android.app.Dialog h;
    public BackupView(android.content.Context p0) { super(p0); }
    protected void a(android.view.View p0, int p1, com.bytedance.sdk.openadsdk.core.config.h p2) { }
    public java.lang.CharSequence getTitle() { return null; }
    public java.lang.CharSequence getDescription() { return null; }
    public android.view.View getVideoView() { return null; }
    public j a(float p0, float p1) { return null; }
    public void a() { }
    public void a(com.bytedance.sdk.openadsdk.core.widget.RatioFrameLayout p0) { }
    protected void a(android.view.View p0, boolean p1) { }
}
