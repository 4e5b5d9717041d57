// Stand-in for the ByteDance open ad SDK internal type event.cache.EventHandler (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.event.cache;

public interface EventHandler {
    void start();
    void stop();
    void record(com.bytedance.sdk.openadsdk.event2.JsonSupplier p0);
    void record(com.bytedance.sdk.openadsdk.event2.JsonSupplier p0, boolean p1);
}
