// Stand-in for the ByteDance open ad SDK internal type info.a_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.info;

public class a_2 {
    public a_2() { }
    public static Object a() { return null; }
    public static Object e() { return null; }
    public static Object b() { return null; }
    public static Object c() { return null; }
    public static Object d() { return null; }
    public static Object f() { return null; }
    public static Object a(android.content.Context p0) { return null; }
}
