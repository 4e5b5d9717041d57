// Stand-in for the ByteDance open ad SDK internal type core.b.c_2.a_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.b.c_2;

public class a_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public a_2() { }
    public a_2(int p0, float p1, float p2, long p3) { }
}
