// Stand-in for the ByteDance open ad SDK internal type core.h_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core;

public class h_2 {
    public h_2() { }
    public static com.bytedance.sdk.openadsdk.core.h_2.D d() { return null; }
    public static class D {
        public D() { }
        public boolean s() { return false; }
        public boolean b() { return false; }
        public java.lang.String u() { return null; }
        public boolean t() { return false; }
        public Object m() { return null; }
        public java.lang.CharSequence f() { return null; }
        public int i() { return 0; }
        public Object h() { return null; }
        public Object v() { return null; }
        public Object c(int p0) { return null; }
        public boolean a() { return false; }
    }
}
