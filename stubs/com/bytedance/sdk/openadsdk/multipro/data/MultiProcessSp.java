// Stand-in for the ByteDance open ad SDK internal type multipro.data.MultiProcessSp (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.multipro.data;

public class MultiProcessSp {
    public MultiProcessSp() { }
    public static String getString(java.lang.String p0, java.lang.String p1, java.lang.String p2) { return null; }
    public static void putString(java.lang.String p0, java.lang.String p1, java.lang.String p2) { }
    public static void putInt(java.lang.String p0, java.lang.String p1, java.lang.Integer p2) { }
    public static void putLong(java.lang.String p0, java.lang.String p1, java.lang.Long p2) { }
    public static void putFloat(java.lang.String p0, java.lang.String p1, java.lang.Float p2) { }
    public static void putBoolean(java.lang.String p0, java.lang.String p1, java.lang.Boolean p2) { }
}
