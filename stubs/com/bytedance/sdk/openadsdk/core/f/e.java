// Stand-in for the ByteDance open ad SDK internal type core.f.e (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.f;

public class e {
    public e() { }
    public static Object a(android.util.SparseArray<com.bytedance.sdk.openadsdk.core.b.c_2.a_2> p0, int p1) { return null; }
}
