// Stand-in for the ByteDance open ad SDK internal type core.config.AdChecker (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.config;

public class AdChecker {
    public AdChecker() { }
    public static boolean isValid(com.bytedance.sdk.openadsdk.core.config.AdModel p0) { return false; }
    public static String decodeString(java.lang.String p0) { return p0; }
    public static Object isSupported(java.lang.Object p0) { return null; }
    public static boolean isSupported(com.bytedance.sdk.openadsdk.core.config.AdModel p0) { return false; }
}
