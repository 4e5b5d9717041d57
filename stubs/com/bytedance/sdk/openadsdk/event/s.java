// Stand-in for the ByteDance open ad SDK internal type event.s (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.event;

public class s {
    public s() { }
    public s(java.lang.String p0, java.lang.String p1, com.bytedance.sdk.openadsdk.event.r p2, Object p3, com.bytedance.sdk.openadsdk.c.h.b_2 p4, com.bytedance.sdk.openadsdk.c.h.a_2 p5) { }
}
