// Stand-in for the ByteDance open ad SDK internal type multipro.provider2.ProcessProvider (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.multipro.provider2;

public class ProcessProvider {
    public ProcessProvider() { }
    public static void notifyResume() { }
    public static void notifyEvent(java.lang.String p0) { }
    public static void notifyKeyFlag(java.lang.String p0, boolean p1) { }
}
