// Stand-in for the ByteDance open ad SDK internal type multipro.a_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.multipro;

public interface a_2 {
    String a();
    String a(android.net.Uri p0);
    void b();
    int a(android.net.Uri p0, android.content.ContentValues p1, String p2, String[] p3);
    android.net.Uri a(android.net.Uri p0, android.content.ContentValues p1);
    android.database.Cursor a(android.net.Uri p0, String[] p1, String p2, String[] p3, String p4);
    int a(android.net.Uri p0, String p1, String[] p2);
}
