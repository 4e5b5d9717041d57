// Stand-in for the ByteDance open ad SDK internal type core.g_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core;

public class g_2 {
    public g_2() { }
    public static String a(int p0) { return null; }
}
