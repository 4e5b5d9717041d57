// Stand-in for the ByteDance open ad SDK internal type event.p (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.event;

public class p {
    public p() { }
    public p(android.content.Context p0) { }
}
