// Stand-in for the ByteDance open ad SDK internal type core.DeviceInfo (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core;

public class DeviceInfo {
    public DeviceInfo() { }
    public static Object getPrimaryInfo(android.content.Context p0) { return null; }
    public static Object getSecondaryInfo(android.content.Context p0) { return null; }
    public static Object getStaticInfo() { return null; }
    public static String getDeviceId(android.content.Context p0) { return null; }
    public static String getAppName(android.content.Context p0) { return null; }
    public static java.lang.CharSequence getIdentifier(android.content.Context p0) { return null; }
}
