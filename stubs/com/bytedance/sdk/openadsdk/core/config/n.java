// Stand-in for the ByteDance open ad SDK internal type core.config.n (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.config;

public class n {
    public n() { }
    public static boolean i(com.bytedance.sdk.openadsdk.core.f.l p0) { return false; }
    public static boolean a(com.bytedance.sdk.openadsdk.core.f.l p0) { return false; }
    public static String n1645007836598dc(java.lang.String p0) { return p0; }
}
