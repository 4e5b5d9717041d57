// Stand-in for the ByteDance open ad SDK internal type device.tracking.ResultCallback (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.device.tracking;

public class ResultCallback {
    public ResultCallback() { }
}
