// Stand-in for the ByteDance open ad SDK internal type core.w (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core;

public class w {
    public w() { }
    public static com.bytedance.sdk.openadsdk.core.w.A a() { return null; }
    public static class A {
        public A() { }
        public app.ads.action.AdAction f() { return null; }
        public Object b(boolean p0) { return null; }
    }
}
