// Stand-in for the ByteDance open ad SDK internal type k.g (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.k;

public interface g {
    java.util.List<com.bytedance.sdk.openadsdk.k.f> a();
    void b(com.bytedance.sdk.openadsdk.k.f p0);
    void c(com.bytedance.sdk.openadsdk.k.f p0);
    void a(com.bytedance.sdk.openadsdk.k.f p0);
}
