// Stand-in for the ByteDance open ad SDK internal type multipro.c_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.multipro;

public class c_2 {
    public c_2() { }
    public static java.lang.String a(java.lang.String p0) { return null; }
    public static String b(java.lang.String p0) { return null; }
}
