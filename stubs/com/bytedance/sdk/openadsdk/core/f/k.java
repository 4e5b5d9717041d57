// Stand-in for the ByteDance open ad SDK internal type core.f.k (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.f;

public class k {
    public k() { }
    public void a(java.lang.String p0) { }
    public void a(long p0) { }
    public void b(long p0) { }
    public int a() { return 0; }
    public int b() { return 0; }
    public java.lang.CharSequence c() { return null; }
}
