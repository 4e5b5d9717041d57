// Stand-in for the ByteDance open ad SDK internal type core.video.nativevideo.NativeVideoPlayerView (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeVideoPlayerView implements app.media.control.VideoControlListener {
    public NativeVideoPlayerView() { }
    public Object getRenderView() { return null; }
    public boolean isReady() { return false; }
    public void setSoundEnabled(boolean p0) { }
}
