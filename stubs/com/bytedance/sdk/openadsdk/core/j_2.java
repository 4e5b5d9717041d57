// Stand-in for the ByteDance open ad SDK internal type core.j_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core;

public class j_2 {
    public j_2() { }
    public static Object a() { return null; }
    public static Object c(android.content.Context p0) { return null; }
    public static String a(android.content.Context p0) { return null; }
}
