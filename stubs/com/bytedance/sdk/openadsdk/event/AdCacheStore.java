// Stand-in for the ByteDance open ad SDK internal type event.AdCacheStore (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.event;

public class AdCacheStore {
    protected com.bytedance.sdk.openadsdk.event.AdCacheStore.Prefs prefs;
    public AdCacheStore() { }
    public AdCacheStore(android.content.Context p0) { }
    public void setVersion(int p0) { }
    public int getCount() { return 0; }
    public String getTableName() { return null; }
    public static class Prefs {
        public Prefs() { }
        public void putInt(java.lang.String p0, int p1) { }
        public int getInt(java.lang.String p0, int p1) { return 0; }
    }
}
