// Stand-in for the ByteDance open ad SDK internal type core.widget.PlayableLoadingView (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.widget;

public class PlayableLoadingView extends android.widget.FrameLayout {
    public PlayableLoadingView(android.content.Context p0) { super(p0); }
    public void a() { }
    public void b() { }
    public void setProgress(int p0) { }
    public com.bytedance.sdk.openadsdk.core.widget.PlayableLoadingView.PlayView getPlayView() { return null; }
    public static class PlayView extends android.view.View {
        public PlayView(android.content.Context p0) { super(p0); }
    }
}
