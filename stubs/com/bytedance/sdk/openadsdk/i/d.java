// Stand-in for the ByteDance open ad SDK internal type i.d (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.i;

public class d {
    public d() { }
    public static v a() { return null; }
}
