// Stand-in for the ByteDance open ad SDK internal type device3.p (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.device3;

public class p {
    public p() { }
    public static boolean a() { return false; }
    public static java.lang.String b(java.lang.Object p0) { return null; }
}
