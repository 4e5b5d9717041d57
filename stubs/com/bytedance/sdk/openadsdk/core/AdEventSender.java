// Stand-in for the ByteDance open ad SDK internal type core.AdEventSender (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core;

public class AdEventSender {
    public AdEventSender() { }
    public static void setClicked(boolean p0) { }
    public static void send(android.content.Context p0, java.lang.String p1, com.bytedance.sdk.openadsdk.core.config.AdModel p2, int p3, java.lang.String p4, boolean p5) { }
    public static boolean openAd(android.content.Context p0, com.bytedance.sdk.openadsdk.core.config.AdModel p1, int p2, java.lang.Object p3, java.lang.Object p4, java.lang.String p5, com.bytedance.sdk.openadsdk.core.click.AdClickHandler.AdAction p6, boolean p7) { return false; }
}
