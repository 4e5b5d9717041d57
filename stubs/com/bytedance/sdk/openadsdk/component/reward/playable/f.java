// Stand-in for the ByteDance open ad SDK internal type component.reward.playable.f (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.component.reward.playable;

public class f {
    public f() { }
    public com.bytedance.sdk.component.widget.SSWebView c() { return null; }
    public com.bytedance.sdk.component.widget.SSWebView d() { return null; }
    public java.lang.CharSequence p() { return null; }
    public int n() { return 0; }
    public Object o() { return null; }
    public com.bytedance.sdk.openadsdk.core.z f() { return null; }
    public com.bytedance.sdk.openadsdk.event.n g() { return null; }
}
