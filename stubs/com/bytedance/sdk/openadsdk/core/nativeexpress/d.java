// Stand-in for the ByteDance open ad SDK internal type core.nativeexpress.d (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class d {
    public d() { }
    public d(android.content.Context p0, com.bytedance.sdk.openadsdk.core.f.l p1, java.lang.String p2, int p3) { }
    public void a(com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView p0) { }
    public void a(app.ads.action.AdAction p0) { }
    public void a(com.bytedance.sdk.openadsdk.core.e.b_2 p0) { }
}
