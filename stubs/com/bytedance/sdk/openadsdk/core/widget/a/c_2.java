// Stand-in for the ByteDance open ad SDK internal type core.widget.a.c_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.widget.a;

public class c_2 extends com.bytedance.sdk.openadsdk.core.widget.web.AdWebChromeClient {
    public c_2(com.bytedance.sdk.openadsdk.core.z p0, com.bytedance.sdk.openadsdk.event.n p1) { super(p0, p1); }
}
