// Stand-in for the ByteDance open ad SDK internal type c.a_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.c;

public class a_2 {
    public a_2() { }
    public static com.bytedance.sdk.openadsdk.c.a_2 a(java.lang.String p0) { return null; }
}
