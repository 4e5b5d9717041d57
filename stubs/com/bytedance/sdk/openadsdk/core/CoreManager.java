// Stand-in for the ByteDance open ad SDK internal type core.CoreManager (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core;

public class CoreManager {
    public CoreManager() { }
    public static com.bytedance.sdk.openadsdk.core.CoreManager.Instance getInstance(android.content.Context p0) { return null; }
    public static class Database {
        public Database() { }
        public android.database.Cursor query(java.lang.String p0, java.lang.String[] p1, java.lang.String p2, java.lang.String[] p3, Object p4, Object p5, java.lang.String p6) { return null; }
        public void execSql(java.lang.String p0) { }
        public void beginTransaction() { }
        public void setTransactionSuccessful() { }
        public void endTransaction() { }
        public long insert(java.lang.String p0, Object p1, android.content.ContentValues p2) { return 0; }
        public int delete(java.lang.String p0, java.lang.String p1, java.lang.String[] p2) { return 0; }
        public int update(java.lang.String p0, android.content.ContentValues p1, java.lang.String p2, java.lang.String[] p3) { return 0; }
    }
    public static class Instance {
        public Instance() { }
        public com.bytedance.sdk.openadsdk.core.CoreManager.Database getDatabase() { return null; }
    }
}
