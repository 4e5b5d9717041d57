// Stand-in for the ByteDance open ad SDK internal type multipro.e (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.multipro;

public class e {
    public static String b;
    public e() { }
}
