// Stand-in for the ByteDance open ad SDK internal type device.d (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.device;

public class d {
    public d() { }
    public static com.bytedance.sdk.openadsdk.device.d.A a() { return null; }
    public static class A {
        public A() { }
        public Object a(java.lang.String p0, android.widget.ImageView p1) { return null; }
        public Object a(java.lang.String p0, com.bytedance.sdk.openadsdk.core.widget.TTRoundRectImageView p1) { return null; }
    }
}
