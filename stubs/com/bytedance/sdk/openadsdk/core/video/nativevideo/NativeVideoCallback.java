// Stand-in for the ByteDance open ad SDK internal type core.video.nativevideo.NativeVideoCallback (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public interface NativeVideoCallback {
    void handleMessage(android.os.Message p0);
    abstract void onBufferingChanged(app.media.control.VideoControlListener p0, int p1);
    abstract void onPlayerError(app.media.control.VideoControlListener p0, int p1);
    abstract void onPlayerStateChanged(app.media.control.VideoControlListener p0, int p1, boolean p2);
    abstract void onViewAttached(app.media.control.VideoControlListener p0, android.view.View p1);
    abstract void onViewChanged(app.media.control.VideoControlListener p0, android.view.View p1);
    abstract void onViewDetached(app.media.control.VideoControlListener p0, android.view.View p1);
    abstract void onViewFocused(app.media.control.VideoControlListener p0, android.view.View p1);
    abstract void onViewLayoutChanged(app.media.control.VideoControlListener p0, android.view.View p1, boolean p2, boolean p3);
    abstract void onViewPrepared(app.media.control.VideoControlListener p0, android.view.View p1);
    void onViewUpdated(app.media.control.VideoControlListener p0, android.view.View p1);
    abstract void reset();
    abstract void setDownloadTask(app.core.config.DownloadTask p0);
    abstract void setMuteListener(app.media.control.PlaybackController.MuteListener p0);
    abstract boolean startDownload(app.core.config.DownloadTask p0);
    void onSurfaceHolderChanged(app.media.control.VideoControlListener p0, android.view.SurfaceHolder p1, int p2, int p3, int p4);
    app.core.PlayerStats getMediaPlayer();
    void pause();
    void onSurfaceHolderDestroyed(app.media.control.VideoControlListener p0, android.view.SurfaceHolder p1);
    void onSurfaceHolderCreated(app.media.control.VideoControlListener p0, android.view.SurfaceHolder p1);
    void onSurfaceTextureDestroyed(app.media.control.VideoControlListener p0, android.graphics.SurfaceTexture p1);
    void onSurfaceTextureCreated(app.media.control.VideoControlListener p0, android.graphics.SurfaceTexture p1);
    void setAutoLoop(boolean p0);
    void setAudioEnabled(boolean p0);
}
