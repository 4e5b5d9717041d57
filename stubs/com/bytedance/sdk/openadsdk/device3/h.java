// Stand-in for the ByteDance open ad SDK internal type device3.h (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.device3;

public class h {
    public h() { }
    public static void a(android.net.Uri p0, com.bytedance.sdk.openadsdk.core.z p1) { }
}
