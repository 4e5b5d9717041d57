// Stand-in for the ByteDance open ad SDK internal type h.a_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.h;

public interface a_2 {
    com.bytedance.sdk.openadsdk.h.a.a_2 a() throws Exception;
}
