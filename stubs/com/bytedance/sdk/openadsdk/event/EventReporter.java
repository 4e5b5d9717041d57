// Stand-in for the ByteDance open ad SDK internal type event.EventReporter (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.event;

public class EventReporter {
    public EventReporter() { }
    public static void report(android.content.Context p0, com.bytedance.sdk.openadsdk.core.config.AdModel p1, java.lang.String p2, java.lang.String p3, Object p4) { }
    public static void report(android.content.Context p0, com.bytedance.sdk.openadsdk.core.config.AdModel p1, java.lang.String p2, java.lang.String p3, java.util.Map<java.lang.String,java.lang.Object> p4) { }
}
