// Stand-in for the ByteDance open ad SDK internal type multipro.ProviderDelegate (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.multipro;

public interface ProviderDelegate {
    String getAuthority();
    void release();
    android.database.Cursor query(android.net.Uri p0, String[] p1, String p2, String[] p3, String p4);
    String getType(android.net.Uri p0);
    android.net.Uri insert(android.net.Uri p0, android.content.ContentValues p1);
    int delete(android.net.Uri p0, String p1, String[] p2);
    int update(android.net.Uri p0, android.content.ContentValues p1, String p2, String[] p3);
}
