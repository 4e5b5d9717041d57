// Stand-in for the ByteDance open ad SDK internal type c.b.b.k (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.c.b.b;

public class k {
    public k() { }
    public k(java.lang.String p0, long p1) { }
}
