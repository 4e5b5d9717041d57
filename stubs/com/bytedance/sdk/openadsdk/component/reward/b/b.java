// Stand-in for the ByteDance open ad SDK internal type component.reward.b.b (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.component.reward.b;

public class b {
    public b() { }
    public static boolean i() { return false; }
    public static Object al() { return null; }
}
