// Stand-in for the ByteDance open ad SDK internal type download.b_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.download;

public class b_2 {
    public b_2() { }
    public com.bytedance.sdk.openadsdk.download.b_2.A a(java.lang.String p0, org.json.JSONObject p1) { return null; }
    public static class A {
        public A() { }
    }
}
