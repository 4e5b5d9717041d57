// Stand-in for the ByteDance open ad SDK internal type dislike.b_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.dislike;

public class b_2 {
    public b_2() { }
    public b_2(android.app.Activity p0, com.bytedance.sdk.openadsdk.core.f.l p1) { }
    public void setDislikeInteractionCallback(com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback p0) { }
}
