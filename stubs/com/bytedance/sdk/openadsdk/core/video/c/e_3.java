// Stand-in for the ByteDance open ad SDK internal type core.video.c.e_3 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.video.c;

public class e_3 {
    public e_3() { }
    public static Object q() { return null; }
    public static int aj() { return 0; }
    public static Object D() { return null; }
    public static int s() { return 0; }
    public static int u() { return 0; }
    public static int ai() { return 0; }
    public static java.util.List<String> Q() { return null; }
    public static void G() { }
    public static java.lang.String Y() { return null; }
}
