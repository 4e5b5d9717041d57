// Stand-in for the ByteDance open ad SDK internal type core.report2.AdConfigManager (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.report2;

public class AdConfigManager {
    public AdConfigManager() { }
    public boolean isAppAllowed(java.lang.String p0) { return false; }
}
