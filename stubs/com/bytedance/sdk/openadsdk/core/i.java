// Stand-in for the ByteDance open ad SDK internal type core.i (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core;

public class i {
    public i() { }
}
