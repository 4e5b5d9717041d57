// Stand-in for the ByteDance open ad SDK internal type core.config.c_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.config;

public class c_2 {
    public c_2() { }
    public c_2(java.lang.Object p0) { }
    public static String c1645007836531dc(java.lang.String p0) { return p0; }
    public com.bytedance.sdk.openadsdk.core.config.c_2.B b() { return null; }
    public Object a() { return null; }
    public static class B {
        public B() { }
        public java.util.Iterator iterator() { return null; }
    }
}
