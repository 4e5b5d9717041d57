// Stand-in for the ByteDance open ad SDK internal type dislike.DislikeManager (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.dislike;

public class DislikeManager {
    public DislikeManager() { }
    public static com.bytedance.sdk.openadsdk.dislike.DislikeManager.Instance getInstance() { return null; }
    public static class Instance {
        public Instance() { }
        public Object report(com.bytedance.sdk.openadsdk.core.config.AdModel p0, java.util.List<com.bytedance.sdk.openadsdk.FilterWord> p1) { return null; }
    }
}
