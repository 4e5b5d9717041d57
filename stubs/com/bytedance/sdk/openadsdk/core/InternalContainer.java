// Stand-in for the ByteDance open ad SDK internal type core.InternalContainer (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core;

public class InternalContainer {
    public InternalContainer() { }
    public static com.bytedance.sdk.openadsdk.core.InternalContainer.Instance getInstance() { return null; }
    public static class Instance {
        public Instance() { }
        public com.bytedance.sdk.openadsdk.core.InternalContainer.PlayableCacheCleaner getPlayableCacheCleaner() { return null; }
    }
    public static class PlayableCacheCleaner {
        public PlayableCacheCleaner() { }
        public Object touch(java.io.File p0) { return null; }
    }
}
