// Stand-in for the ByteDance open ad SDK internal type core.widget.e.a_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.widget.e;

public enum a_2 {
    a, b, c, d, e, f;
    public static class A {
        public com.bytedance.sdk.openadsdk.core.widget.e.a_2.A a;
        public com.bytedance.sdk.openadsdk.core.widget.e.a_2.B b;
        public com.bytedance.sdk.openadsdk.core.widget.e.a_2.F f;
        public A() { }
    }
    public static class A_2 {
        public Object a;
        public Object e;
        public A_2() { }
        public int a(java.lang.Object p0, int p1) { return 0; }
        public int a(long p0, long p1) { return 0; }
    }
    public static class B {
        public com.bytedance.sdk.openadsdk.core.widget.e.a_2.A a;
        public com.bytedance.sdk.openadsdk.core.widget.e.a_2.E e;
        public B() { }
    }
    public static class B_2 {
        public com.bytedance.sdk.openadsdk.core.widget.e.a_2.A_2 a_2;
        public B_2() { }
    }
    public static class E {
        public com.bytedance.sdk.openadsdk.core.widget.e.a_2.B_2 b_2;
        public E() { }
    }
    public static class F {
        public com.bytedance.sdk.openadsdk.core.widget.e.a_2.A_2 a_2;
        public F() { }
    }
}
