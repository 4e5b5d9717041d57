// Stand-in for the ByteDance open ad SDK internal type core.video.c.h (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.video.c;

public class h {
    public h() { }
    public static android.content.Context get() { return null; }
}
