// Stand-in for the ByteDance open ad SDK internal type multipro.data.a_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.multipro.data;

public class a_2 {
    public a_2() { }
    public static String b(Object p0, java.lang.String p1, java.lang.String p2) { return null; }
    public static void a(java.lang.String p0, java.lang.String p1) { }
    public static void a(java.lang.String p0, java.lang.String p1, java.lang.String p2) { }
}
