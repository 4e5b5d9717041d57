// Stand-in for the ByteDance open ad SDK internal type l.l (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.l;

public class l {
    public l() { }
    public static Object b() { return null; }
    public static class b {
        public b() { }
    }
}
