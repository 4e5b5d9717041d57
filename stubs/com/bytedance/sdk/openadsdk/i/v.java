// Stand-in for the ByteDance open ad SDK internal type i.v (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.i;

public class v {
    public v() { }
    public com.bytedance.sdk.openadsdk.i.v.B b() { return null; }
    public Object a(java.lang.String p0, android.widget.ImageView p1) { return null; }
    public static class B {
        public B() { }
        public com.bytedance.sdk.component.b.b.v e() { return null; }
        public com.bytedance.sdk.component.e.b.b_2 c() { return null; }
        public com.bytedance.sdk.component.network.cache.d b() { return null; }
    }
}
