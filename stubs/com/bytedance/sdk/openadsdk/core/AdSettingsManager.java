// Stand-in for the ByteDance open ad SDK internal type core.AdSettingsManager (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core;

public class AdSettingsManager {
    public AdSettingsManager() { }
    public static com.bytedance.sdk.openadsdk.core.AdSettingsManager.Instance getInstance() { return null; }
    public static String getCached(java.lang.String p0, long p1) { return null; }
    public static void putCached(java.lang.String p0, java.lang.String p1) { }
    public static com.bytedance.sdk.openadsdk.core.AdSettingsManager.RestrictionConfig getRestrictionConfig() { return null; }
    public static String getCachedString(java.lang.String p0, long p1) { return null; }
    public static void putCachedString(java.lang.String p0, java.lang.String p1) { }
    public static class Instance {
        public Instance() { }
        public String getExtraParam() { return null; }
        public boolean isHardwareAccelerated() { return false; }
        public java.lang.String getChannel() { return null; }
    }
    public static class RestrictionConfig {
        public RestrictionConfig() { }
        public boolean isAllowed() { return false; }
    }
}
