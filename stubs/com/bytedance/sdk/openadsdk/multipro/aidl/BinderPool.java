// Stand-in for the ByteDance open ad SDK internal type multipro.aidl.BinderPool (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.multipro.aidl;

public class BinderPool {
    public BinderPool() { }
    public static com.bytedance.sdk.openadsdk.multipro.aidl.BinderPool.Instance getInstance(android.content.Context p0) { return null; }
    public static class Instance {
        public Instance() { }
        public android.os.IBinder queryBinder(int p0) { return null; }
    }
}
