// Stand-in for the ByteDance open ad SDK internal type core.f.n (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.f;

public class n {
    public n() { }
    public static boolean i(com.bytedance.sdk.openadsdk.core.f.l p0) { return false; }
    public static boolean a(com.bytedance.sdk.openadsdk.core.f.l p0) { return false; }
    public Object a(org.json.JSONObject p0) { return null; }
    public static String d(com.bytedance.sdk.openadsdk.core.f.l p0) { return null; }
    public static java.lang.CharSequence b(com.bytedance.sdk.openadsdk.core.f.l p0) { return null; }
}
