// Stand-in for the ByteDance open ad SDK internal type core.click.AdClickHandler (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.click;

public class AdClickHandler {
    protected com.bytedance.sdk.openadsdk.core.click.AdClickHandler.AdAction adAction;
    protected com.bytedance.sdk.openadsdk.core.config.AdModel adModel;
    protected int clickCode;
    protected java.lang.String clickEvent;
    protected com.bytedance.sdk.openadsdk.core.click.AdClickHandler.ClickListener clickListener;
    protected java.util.Map<java.lang.String, java.lang.Object> clickSource;
    protected android.content.Context context;
    protected Object downTime;
    protected Object expressAd;
    protected com.bytedance.sdk.openadsdk.core.click.AdClickHandler.ExpressResult expressResult;
    protected Object nativeAd;
    protected com.bytedance.sdk.openadsdk.core.click.AdClickHandler.RootViewRef rootViewRef;
    protected com.bytedance.sdk.openadsdk.core.click.AdClickHandler.SiblingViewRef siblingViewRef;
    protected com.bytedance.sdk.openadsdk.core.config.AdLayoutInfo trackingData;
    protected Object upTime;
    public AdClickHandler() { }
    public AdClickHandler(android.content.Context p0, com.bytedance.sdk.openadsdk.core.config.AdModel p1, java.lang.String p2, int p3) { }
    public void performClick(android.view.View p0, float p1, float p2, float p3, float p4, android.util.SparseArray<TrackingData.Entry> p5, boolean p6) { }
    public boolean isClickAllowed(android.view.View p0, boolean p1) { return false; }
    public Object defaultRootView() { return null; }
    public Object defaultSiblingView() { return null; }
    public Object clickOffset() { return null; }
    public boolean performClickOfType(android.view.View p0, int p1, float p2, float p3, float p4, float p5, android.util.SparseArray<com.bytedance.sdk.openadsdk.core.click.TrackingData.Entry> p6, boolean p7) { return false; }
    public com.bytedance.sdk.openadsdk.core.config.AdLayoutInfo buildTrackingData(float p0, float p1, float p2, float p3, android.util.SparseArray<com.bytedance.sdk.openadsdk.core.click.TrackingData.Entry> p4, java.lang.Object p5, java.lang.Object p6, Object p7, Object p8, java.lang.Object p9, float p10, int p11, float p12, int p13, org.json.JSONObject p14) { return null; }
    public static class AdAction {
        public AdAction() { }
        public void performAction() { }
    }
    public static class ClickListener {
        public ClickListener() { }
        public void onClick(android.view.View p0, int p1) { }
    }
    public static class ExpressResult {
        public int code;
        public org.json.JSONObject extraJson;
        public ExpressResult() { }
    }
    public static class RootViewRef {
        public RootViewRef() { }
        public Object get() { return null; }
    }
    public static class SiblingViewRef {
        public SiblingViewRef() { }
        public Object get() { return null; }
    }
}
