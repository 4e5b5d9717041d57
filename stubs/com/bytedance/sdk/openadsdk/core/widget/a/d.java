// Stand-in for the ByteDance open ad SDK internal type core.widget.a.d (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.widget.a;

public class d extends com.bytedance.sdk.openadsdk.core.widget.web.AdWebViewClient {
    public d(android.content.Context p0, com.bytedance.sdk.openadsdk.core.z p1, String p2, com.bytedance.sdk.openadsdk.event.n p3) { super(p0, p1, p2, p3); }
    protected a_2 errorListener;
    public static String b(java.lang.String p0) { return null; }
    public interface a_2 {
        void a(android.webkit.WebView p0, int p1, String p2, String p3, String p4);
    }
    public static class b {
        public b() { }
    }
}
