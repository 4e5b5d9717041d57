// Stand-in for the ByteDance open ad SDK internal type c.b.b.e (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.c.b.b;

public class e {
    public e() { }
    public void b(long p0) { }
    public void a(java.lang.Object p0) { }
}
