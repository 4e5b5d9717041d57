// Stand-in for the ByteDance open ad SDK internal type k.a_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.k;

public interface a_2 {
    void b();
    void a(java.util.List<String> p0);
    void a();
}
