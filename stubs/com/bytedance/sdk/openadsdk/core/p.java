// Stand-in for the ByteDance open ad SDK internal type core.p (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core;

public class p<T> {
    public p() { }
    public Object a(com.bytedance.sdk.openadsdk.AdSlot p0, Object p1, int p2, com.bytedance.sdk.openadsdk.core.p.a_2 p3) { return null; }
    public com.bytedance.sdk.openadsdk.c.i b(org.json.JSONObject p0) { return null; }
    public interface a_2 {
        void a(int p0, String p1);
        void a(com.bytedance.sdk.openadsdk.core.f.a_2 p0);
    }
}
