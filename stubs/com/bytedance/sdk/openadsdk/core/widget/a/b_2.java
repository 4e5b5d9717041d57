// Stand-in for the ByteDance open ad SDK internal type core.widget.a.b_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.widget.a;

public class b_2 {
    public b_2() { }
    public static com.bytedance.sdk.openadsdk.core.widget.a.b_2.A a(android.content.Context p0) { return null; }
    public static class A {
        public A() { }
        public com.bytedance.sdk.openadsdk.core.widget.a.b_2.A a(boolean p0) { return null; }
        public com.bytedance.sdk.openadsdk.core.widget.a.b_2.B b(boolean p0) { return null; }
    }
    public static class B {
        public B() { }
        public void a(android.webkit.WebView p0) { }
    }
    public static class a {
        public a() { }
    }
}
