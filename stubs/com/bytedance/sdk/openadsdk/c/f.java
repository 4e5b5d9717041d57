// Stand-in for the ByteDance open ad SDK internal type c.f (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.c;

public interface f<T> {
    java.util.List<T> a(int p0, String p1);
    void a(T p0);
    int b();
    void a(java.util.List<T> p0);
    void a(int p0, long p1);
    void a(java.util.List<T> p0, int p1, long p2);
    void a(boolean p0);
    boolean a();
    void a(int p0);
}
