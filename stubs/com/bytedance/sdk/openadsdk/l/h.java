// Stand-in for the ByteDance open ad SDK internal type l.h (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.l;

public class h {
    public h() { }
    public static java.lang.String a(android.webkit.WebView p0, int p1) { return null; }
    public static class a {
        public a() { }
    }
}
