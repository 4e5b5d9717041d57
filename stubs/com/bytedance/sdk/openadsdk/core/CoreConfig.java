// Stand-in for the ByteDance open ad SDK internal type core.CoreConfig (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core;

public class CoreConfig {
    public CoreConfig() { }
    public static String getCipherKey() { return null; }
    public static String getKey() { return null; }
}
