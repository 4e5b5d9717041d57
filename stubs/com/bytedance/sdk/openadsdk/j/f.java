// Stand-in for the ByteDance open ad SDK internal type j.f (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.j;

public class f {
    public f() { }
    public static void a(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) { }
    public static void a(com.bytedance.sdk.openadsdk.j.f.a_2 p0) { }
    public interface a_2 {
        void a(String p0, String p1);
        void a(String p0, String p1, Throwable p2);
    }
}
