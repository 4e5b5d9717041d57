// Stand-in for the ByteDance open ad SDK internal type core.video.b.a_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.video.b;

public class a_2 {
    public a_2() { }
    public static com.bytedance.sdk.openadsdk.core.video.b.a_2.A a() { return null; }
    public static class A {
        public A() { }
        public android.webkit.WebResourceResponse a(java.lang.String p0, java.lang.String p1, java.lang.String p2) { return null; }
    }
    public static class a {
        public a() { }
    }
}
