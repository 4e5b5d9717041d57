// Stand-in for the ByteDance open ad SDK internal type tracking.h (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.tracking;

public class h {
    public h() { }
    public h(android.content.Context p0) { }
}
