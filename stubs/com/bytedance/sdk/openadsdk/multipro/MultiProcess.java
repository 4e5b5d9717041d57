// Stand-in for the ByteDance open ad SDK internal type multipro.MultiProcess (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.multipro;

public class MultiProcess {
    public MultiProcess() { }
    public static boolean isEnabled() { return false; }
    public static boolean isMultiProcess() { return false; }
}
