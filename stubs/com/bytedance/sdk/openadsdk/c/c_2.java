// Stand-in for the ByteDance open ad SDK internal type c.c_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.c;

public class c_2<T> {
    public c_2() { }
    public c_2(com.bytedance.sdk.openadsdk.c.f<T> p0, com.bytedance.sdk.openadsdk.core.p p1, com.bytedance.sdk.openadsdk.c.h.b_2 p2, com.bytedance.sdk.openadsdk.c.h.a_2 p3) { }
    public c_2(com.bytedance.sdk.openadsdk.c.f<T> p0, com.bytedance.sdk.openadsdk.core.p p1, com.bytedance.sdk.openadsdk.c.h.b_2 p2, com.bytedance.sdk.openadsdk.c.h.a_2 p3, com.bytedance.sdk.openadsdk.c.h<T> p4) { }
    public Object a() { return null; }
    public Object a(com.bytedance.sdk.openadsdk.c.a_2 p0) { return null; }
    public Object a(com.bytedance.sdk.openadsdk.h.c.c_2.a_2 p0) { return null; }
}
