// Stand-in for the ByteDance open ad SDK internal type device2.ErrorLogger (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.device2;

public class ErrorLogger {
    public ErrorLogger() { }
    public static void log(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) { }
}
