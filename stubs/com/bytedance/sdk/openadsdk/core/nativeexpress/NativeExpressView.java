// Stand-in for the ByteDance open ad SDK internal type core.nativeexpress.NativeExpressView (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class NativeExpressView extends android.widget.FrameLayout {
    public NativeExpressView(android.content.Context p0) { super(p0); }
    public NativeExpressView(android.content.Context p0, com.bytedance.sdk.openadsdk.core.f.l p1, com.bytedance.sdk.openadsdk.AdSlot p2, String p3) { super(p0); }
    public float getExpectExpressWidth() { return 0; }
    public float getExpectExpressHeight() { return 0; }
    public void a(android.view.View p0, int p1, com.bytedance.sdk.openadsdk.core.config.h p2) { }
    public void setBackupListener(com.bytedance.sdk.component.adexpress.b.c_2 p0) { }
    public void k() { }
    public void i() { }
    public void setOuterDislike(com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract p0) { }
    public void setDislike(com.bytedance.sdk.openadsdk.dislike.b_2 p0) { }
    public void l() { }
    public Object getAdShowTime() { return null; }
    public Object getDynamicShowType() { return null; }
    public com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView.WebView getWebView() { return null; }
    public void j() { }
    public void h() { }
    public void setClickListener(com.bytedance.sdk.openadsdk.core.nativeexpress.d p0) { }
    public void setClickCreativeListener(com.bytedance.sdk.openadsdk.core.nativeexpress.c_2 p0) { }
    public static org.json.JSONObject getViewJson(android.view.View p0) { return null; }
    public void setExpressInteractionListener(com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener p0) { }
    public void setExpressInteractionListener(com.bytedance.sdk.openadsdk.TTNativeExpressAd.AdInteractionListener p0) { }
    public static class WebView {
        public WebView() { }
        public Object getWebView() { return null; }
    }
}
