// Stand-in for the ByteDance open ad SDK internal type core.ac (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core;

public class ac {
    public ac() { }
    public static void a(android.webkit.WebView p0) { }
    public static void a(android.content.Context p0, android.webkit.WebView p1) { }
}
