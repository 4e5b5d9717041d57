// Stand-in for the ByteDance open ad SDK internal type component.reward.view.d (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.component.reward.view;

public class d {
    public d() { }
    public void b(int p0) { }
    public void a(int p0) { }
    public void d(int p0) { }
}
