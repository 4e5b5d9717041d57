// Stand-in for the ByteDance open ad SDK internal type multipro.data.MultiProcessStore (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.multipro.data;

public class MultiProcessStore {
    public MultiProcessStore() { }
    public static String getString(java.lang.String p0, java.lang.String p1, java.lang.String p2) { return null; }
    public static void putString(java.lang.String p0, java.lang.String p1, java.lang.String p2) { }
}
