// Stand-in for the ByteDance open ad SDK internal type core.bridge.tracker.BaseStatsTracker (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.bridge.tracker;

public class BaseStatsTracker {
    public BaseStatsTracker() { }
    protected void handle(com.bytedance.sdk.component.jsbridge.BridgeMessage p0, com.bytedance.sdk.openadsdk.device.tracking.ResultCallback p1) { }
    protected void onTerminate() { }
}
