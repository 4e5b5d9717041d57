// Stand-in for the ByteDance open ad SDK internal type device2.BridgeStatus (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.device2;

public class BridgeStatus {
    public static BridgeStatus DEFAULT;
    public BridgeStatus() { }
}
