// Stand-in for the ByteDance open ad SDK internal type g.a_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.g;

public interface a_2 {
    int a();
    int b();
}
