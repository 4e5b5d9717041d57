// Stand-in for the ByteDance open ad SDK internal type core.config.ErrorKeys (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.config;

public class ErrorKeys {
    public ErrorKeys() { }
    public static String decodeString(java.lang.String p0) { return p0; }
}
