// Stand-in for the ByteDance open ad SDK internal type l.i (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.l;

public class i {
    public i() { }
    public static void a(com.bytedance.sdk.component.widget.SSWebView p0, java.lang.String p1) { }
    public static class a {
        public a() { }
    }
}
