// Stand-in for the ByteDance open ad SDK internal type core.video.nativevideo.NativeVideoTsView (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeVideoTsView extends android.widget.FrameLayout {
    public NativeVideoTsView(android.content.Context p0) { super(p0); }
}
