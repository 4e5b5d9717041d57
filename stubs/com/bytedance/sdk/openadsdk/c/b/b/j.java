// Stand-in for the ByteDance open ad SDK internal type c.b.b.j (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.c.b.b;

public class j {
    public j() { }
    public void a(long p0) { }
    public void b(long p0) { }
    public void a(int p0) { }
    public void b(Object p0) { }
    public void c(java.lang.String p0) { }
    public void a(java.lang.String p0) { }
}
