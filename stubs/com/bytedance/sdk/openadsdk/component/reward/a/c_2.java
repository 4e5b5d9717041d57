// Stand-in for the ByteDance open ad SDK internal type component.reward.a.c_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.component.reward.a;

public class c_2 {
    public c_2() { }
    public void c(boolean p0) { }
    public void d(boolean p0) { }
    public void a(boolean p0) { }
    public void d() { }
}
