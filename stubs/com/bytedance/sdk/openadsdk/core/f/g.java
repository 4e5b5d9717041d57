// Stand-in for the ByteDance open ad SDK internal type core.f.g (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.f;

public class g {
    public g() { }
    public int a() { return 0; }
}
