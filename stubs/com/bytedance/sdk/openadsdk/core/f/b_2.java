// Stand-in for the ByteDance open ad SDK internal type core.f.b_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.f;

public class b_2 {
    public b_2() { }
    public java.lang.String b() { return null; }
    public java.lang.String c() { return null; }
    public java.lang.String a() { return null; }
    public double d() { return 0; }
    public int e() { return 0; }
    public Object f() { return null; }
    public void c(java.lang.String p0) { }
    public void b(java.lang.String p0) { }
    public void a(java.lang.String p0) { }
    public static String b1645007836609dc(java.lang.String p0) { return p0; }
}
