// Stand-in for the ByteDance open ad SDK internal type core.AppContext (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core;

public class AppContext {
    public AppContext() { }
    public static android.content.Context getContext() { return null; }
    public static com.bytedance.sdk.openadsdk.core.AppContext.EventDispatcher getEventDispatcher() { return null; }
    public static com.bytedance.sdk.openadsdk.core.AppContext.PriorityEventQueue getPriorityEventQueue() { return null; }
    public static com.bytedance.sdk.openadsdk.core.AppContext.EventQueue getEventQueue() { return null; }
    public static void init() { }
    public static com.bytedance.sdk.openadsdk.core.AppContext.EventManager getEventManager() { return null; }
    public static com.bytedance.sdk.openadsdk.core.AppContext.TrackingSender getTrackingSender() { return null; }
    public static com.bytedance.sdk.openadsdk.core.AppContext.Settings getSettings() { return null; }
    public static com.bytedance.sdk.openadsdk.core.AppContext.UrlReporter getUrlReporter() { return null; }
    public static com.bytedance.sdk.openadsdk.core.report2.AdConfigManager getAdConfigManager() { return null; }
    public static com.bytedance.sdk.openadsdk.core.AppContext.Get get() { return null; }
    public static class EventDispatcher {
        public EventDispatcher() { }
        public Object dispatch(com.bytedance.sdk.openadsdk.event.AdEvent2 p0) { return null; }
    }
    public static class EventManager {
        public EventManager() { }
        public Object logEvent(com.bytedance.sdk.openadsdk.event.AdEvent2 p0) { return null; }
    }
    public static class EventQueue {
        public EventQueue() { }
        public Object add(com.bytedance.sdk.openadsdk.event.cache.EventDispatcher.EventEntry p0) { return null; }
    }
    public static class Get {
        public Get() { }
        public java.lang.String getTimeZone() { return null; }
    }
    public static class PriorityEventQueue {
        public PriorityEventQueue() { }
        public Object add(com.bytedance.sdk.openadsdk.event.cache.EventDispatcher.EventEntry p0) { return null; }
    }
    public static class Settings {
        public Settings() { }
        public boolean isDurationReportEnabled() { return false; }
        public boolean isMetricsReportEnabled() { return false; }
        public int getNetworkPolicy(int p0) { return 0; }
        public java.lang.String getApiDomain() { return null; }
        public java.lang.String getBaseUrl() { return null; }
        public boolean isReportEnabled() { return false; }
        public int getNetworkMode(int p0) { return 0; }
    }
    public static class TrackingSender {
        public TrackingSender() { }
        public Object send(java.lang.Object p0) { return null; }
    }
    public static class UrlReporter {
        public UrlReporter() { }
        public Object report(java.lang.String p0) { return null; }
    }
}
