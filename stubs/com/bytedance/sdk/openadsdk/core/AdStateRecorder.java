// Stand-in for the ByteDance open ad SDK internal type core.AdStateRecorder (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core;

public class AdStateRecorder {
    public AdStateRecorder() { }
    public static void recordShow(com.bytedance.sdk.openadsdk.core.config.AdModel p0) { }
    public static void recordClick(com.bytedance.sdk.openadsdk.core.config.AdModel p0) { }
}
