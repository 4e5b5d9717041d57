// Stand-in for the ByteDance open ad SDK internal type core.l (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core;

public class l {
    public l() { }
    public static com.bytedance.sdk.openadsdk.core.l.D d() { return null; }
    public static class D {
        public D() { }
        public Object postDelayed(java.lang.Runnable p0, long p1) { return null; }
    }
    public static class b {
        public b() { }
        public static boolean get() { return false; }
        public static void set(boolean p0) { }
    }
}
