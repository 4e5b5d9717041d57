// Stand-in for the ByteDance open ad SDK internal type k.d (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.k;

public class d {
    public d() { }
    public static com.bytedance.sdk.openadsdk.k.a_2 c() { return null; }
}
