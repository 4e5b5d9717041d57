// Stand-in for the ByteDance open ad SDK internal type event.r (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.event;

public class r {
    public r() { }
    public r(android.content.Context p0) { }
}
