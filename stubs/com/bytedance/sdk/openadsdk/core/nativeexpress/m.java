// Stand-in for the ByteDance open ad SDK internal type core.nativeexpress.m (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class m {
    public m() { }
    public void destroy() { }
    public String getAdCreativeToken() { return null; }
    public android.view.View getExpressAdView() { return null; }
    public java.util.List<com.bytedance.sdk.openadsdk.FilterWord> getFilterWords() { return null; }
    public int getImageMode() { return 0; }
    public int getInteractionType() { return 0; }
    public java.util.Map<String, Object> getMediaExtraInfo() { return null; }
    public void loss(Double p0, String p1, String p2) { }
    public void render() { }
    public void setDislikeCallback(android.app.Activity p0, com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback p1) { }
    public void setDislikeDialog(com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract p0) { }
    public void setExpressInteractionListener(com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener p0) { }
    public void setExpressInteractionListener(com.bytedance.sdk.openadsdk.TTNativeExpressAd.AdInteractionListener p0) { }
    public void setPrice(Double p0) { }
    public void showInteractionExpressAd(android.app.Activity p0) { }
    public void win(Double p0) { }
}
