// Stand-in for the ByteDance open ad SDK internal type device3.s (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.device3;

public class s {
    public s() { }
    public static boolean d(com.bytedance.sdk.component.widget.SSWebView p0) { return false; }
    public static int d(android.content.Context p0) { return 0; }
    public static int c(android.content.Context p0) { return 0; }
    public static void a(com.bytedance.sdk.component.widget.SSWebView p0, int p1) { }
    public static void a(android.webkit.WebView p0, int p1) { }
    public static void a(com.bytedance.sdk.component.widget.SSWebView p0, float p1) { }
    public static int[] a(android.view.View p0) { return null; }
    public static int[] c(android.view.View p0) { return null; }
    public static void a(android.view.View p0, int p1, int p2, int p3, int p4) { }
    public static int[] b(android.content.Context p0) { return null; }
    public static Object e(java.lang.Object p0, float p1) { return null; }
    public static void a(Object p0, com.bytedance.sdk.openadsdk.core.widget.TTRatingBar2 p1, com.bytedance.sdk.openadsdk.core.f.l p2, android.content.Context p3) { }
    public static void a(android.widget.TextView p0, com.bytedance.sdk.openadsdk.core.f.l p1, android.content.Context p2, String p3) { }
    public static void a(android.content.Context p0, com.bytedance.sdk.openadsdk.core.f.l p1, String p2, Object p3) { }
    public static int b(android.content.Context p0, float p1) { return 0; }
    public static int e(android.content.Context p0, float p1) { return 0; }
}
