// Stand-in for the ByteDance open ad SDK internal type activity.TTWebsiteActivity (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.activity;

public class TTWebsiteActivity {
    public TTWebsiteActivity() { }
    public static void a(android.content.Context p0, com.bytedance.sdk.openadsdk.core.f.l p1, java.lang.String p2) { }
}
