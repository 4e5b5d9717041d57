// Stand-in for the ByteDance open ad SDK internal type callback.c_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.callback;

public interface c_2 {
    void a(boolean p0, java.util.List<com.bytedance.sdk.openadsdk.core.f.l> p1);
}
