// Stand-in for the ByteDance open ad SDK internal type tracking.UrlMacros (not served): the first commit's macro replacement k.e under its other name.
package com.bytedance.sdk.openadsdk.tracking;

public class UrlMacros {
    public UrlMacros() { }
    public static java.util.List<String> apply(java.util.List<java.lang.String> p0, boolean p1) { return com.bytedance.sdk.openadsdk.k.e.a(p0, p1); }
}
