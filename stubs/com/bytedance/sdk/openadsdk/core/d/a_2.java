// Stand-in for the ByteDance open ad SDK internal type core.d.a_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.d;

public class a_2 {
    public a_2() { }
    public static com.bytedance.sdk.openadsdk.core.d.a_2.A a() { return null; }
    public static class A {
        public A() { }
        public boolean a(java.lang.String p0) { return false; }
        public boolean b() { return false; }
        public java.lang.String c() { return null; }
    }
    public static class a {
        public a() { }
    }
}
