// Stand-in for the ByteDance open ad SDK internal type c.b.b.d (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.c.b.b;

public class d {
    public d() { }
    public void a(long p0) { }
    public void b(java.lang.Object p0) { }
}
