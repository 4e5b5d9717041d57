// Stand-in for the ByteDance open ad SDK internal type multipro.b_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.multipro;

public class b_2 {
    public b_2() { }
    public static boolean c() { return false; }
}
