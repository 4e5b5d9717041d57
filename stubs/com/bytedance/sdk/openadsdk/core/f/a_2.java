// Stand-in for the ByteDance open ad SDK internal type core.f.a_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.f;

public class a_2 {
    public a_2() { }
    public com.bytedance.sdk.openadsdk.core.f.a_2.B b() { return null; }
    public static class B {
        public B() { }
        public boolean isEmpty() { return false; }
        public com.bytedance.sdk.openadsdk.core.f.l get(int p0) { return null; }
    }
}
