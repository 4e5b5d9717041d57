// Stand-in for the ByteDance open ad SDK internal type core.f.i (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.f;

public class i {
    public i() { }
    public boolean e() { return false; }
    public java.lang.String a() { return null; }
    public Object c() { return null; }
    public Object b() { return null; }
    public Object f() { return null; }
    public Object g() { return null; }
}
