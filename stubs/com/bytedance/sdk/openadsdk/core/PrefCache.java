// Stand-in for the ByteDance open ad SDK internal type core.PrefCache (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core;

public class PrefCache {
    public PrefCache() { }
    public static PrefCache get(android.content.Context p0) { return null; }
    public void putBoolean(java.lang.String p0, boolean p1) { }
    public boolean getBoolean(java.lang.String p0, boolean p1) { return false; }
    public void putInt(java.lang.String p0, int p1) { }
    public int getInt(java.lang.String p0, int p1) { return 0; }
    public void putString(java.lang.String p0, java.lang.String p1) { }
    public java.lang.String getString(java.lang.String p0, java.lang.String p1) { return null; }
    public java.lang.String getString(java.lang.String p0, Object p1) { return null; }
    public long getLong(java.lang.String p0, long p1) { return 0; }
    public Object putLong(java.lang.String p0, long p1) { return null; }
}
