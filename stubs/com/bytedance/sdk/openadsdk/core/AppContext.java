// Stand-in for the ByteDance open ad SDK internal type core.AppContext (not served): only the members its callers in the tree use.
// Events go to the first commit's dispatchers (event.EventDispatcher), tracking URLs to its sender (k.b_2); no settings
// server answers, so the settings are the defaults of none; the rest answers empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.event.AdEvent2;
import com.bytedance.sdk.openadsdk.event.cache.EventDispatcher.EventEntry;

import java.util.Collections;

public class AppContext {
    private static final Settings SETTINGS = new Settings();
    private static final UrlReporter URL_REPORTER = new UrlReporter();

    public AppContext() { }
    public static android.content.Context getContext() { return null; }
    public static com.bytedance.sdk.openadsdk.event.EventDispatcher<AdEvent2> getEventDispatcher() { return com.bytedance.sdk.openadsdk.event.EventDispatcher.getAdDispatcher(); }
    public static com.bytedance.sdk.openadsdk.event.EventDispatcher<EventEntry> getPriorityEventQueue() { return com.bytedance.sdk.openadsdk.event.EventDispatcher.getRealtimeDispatcher(); }
    public static com.bytedance.sdk.openadsdk.event.EventDispatcher<EventEntry> getEventQueue() { return com.bytedance.sdk.openadsdk.event.EventDispatcher.getRealtimeDispatcher(); }
    public static void init() { }
    public static com.bytedance.sdk.openadsdk.event.EventDispatcher<AdEvent2> getEventManager() { return getEventDispatcher(); }
    public static com.bytedance.sdk.openadsdk.k.a_2 getTrackingSender() { return com.bytedance.sdk.openadsdk.k.b_2.d(); }
    public static com.bytedance.sdk.openadsdk.core.AppContext.Settings getSettings() { return SETTINGS; }
    public static com.bytedance.sdk.openadsdk.core.AppContext.UrlReporter getUrlReporter() { return URL_REPORTER; }
    public static com.bytedance.sdk.openadsdk.core.report2.AdConfigManager getAdConfigManager() { return null; }
    public static com.bytedance.sdk.openadsdk.core.AppContext.Get get() { return null; }
    public static class Get {
        public Get() { }
        public java.lang.String getTimeZone() { return null; }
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
    // One URL for the tracking sender.
    public static class UrlReporter {
        public UrlReporter() { }
        public Object report(java.lang.String p0) { getTrackingSender().a(Collections.singletonList(p0)); return null; }
    }
}
