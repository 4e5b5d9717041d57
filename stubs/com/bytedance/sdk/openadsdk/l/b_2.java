// Stand-in for the ByteDance open ad SDK internal type l.b_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.l;

public class b_2 {
    public b_2() { }
    public static String a(java.lang.String p0) { return null; }
    public static class a {
        public a() { }
    }
}
