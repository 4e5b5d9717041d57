// Stand-in for the ByteDance open ad SDK internal type core.report2.ReportState (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.report2;

public class ReportState {
    public ReportState() { }
    public static boolean isActive() { return false; }
}
