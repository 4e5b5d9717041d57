// Stand-in for the ByteDance open ad SDK internal type core.nativeexpress.j (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class j {
    public int a;
    public int b;
    public Object c;
    public Object d;
    public j() { }
    public j(int p0, float p1, int p2, int p3) { }
}
