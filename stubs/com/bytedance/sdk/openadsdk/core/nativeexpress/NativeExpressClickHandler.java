// Stand-in for the ByteDance open ad SDK internal type core.nativeexpress.NativeExpressClickHandler (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class NativeExpressClickHandler extends com.bytedance.sdk.openadsdk.core.click.NativeClickHandler {
    public NativeExpressClickHandler(android.content.Context p0, com.bytedance.sdk.openadsdk.core.config.AdModel p1, String p2, int p3) { super(p0, p1, p2, p3); }
}
