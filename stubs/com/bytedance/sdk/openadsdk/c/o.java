// Stand-in for the ByteDance open ad SDK internal type c.o (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.c;

public class o {
    public o() { }
    public static com.bytedance.sdk.openadsdk.c.o.A a() { return null; }
    public static class A {
        public A() { }
        public Object a(com.bytedance.sdk.openadsdk.core.f.l p0, java.lang.String p1) { return null; }
    }
}
