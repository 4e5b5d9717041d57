// Stand-in for the ByteDance open ad SDK internal type component.interaction.b_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.component.interaction;

public class b_2 implements com.bytedance.sdk.openadsdk.TTInteractionAd {
    public b_2() { }
    public b_2(android.content.Context p0, com.bytedance.sdk.openadsdk.core.f.l p1) { }
    public com.bytedance.sdk.openadsdk.component.interaction.b_2.A a(com.bytedance.sdk.openadsdk.core.k p0) { return null; }
    public static class A {
        public A() { }
    }
}
