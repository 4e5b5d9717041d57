// Stand-in for the ByteDance open ad SDK internal type tracking.UrlMacros (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.tracking;

public class UrlMacros {
    public UrlMacros() { }
    public static Object apply(java.util.List<java.lang.String> p0, boolean p1) { return null; }
}
