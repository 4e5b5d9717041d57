// Stand-in for myTarget internal VideoController (not served): members its callers use; answers as no ad is served.
package com.my.target;

/**
 * Setters only keep their arguments, which nothing here reads; play, pause, stop, handleClick and
 * bindView do nothing, so no video ever plays.
 */
public class VideoController {
    private com.my.target.VideoController.VideoListener listener;
    private boolean autoPlay;
    private boolean muted;
    private com.my.target.NativeAdController.Listener clickListener;
    public VideoController(com.my.target.NativeBanner2 a0, com.my.target.BannerAd<com.my.target.common.models.VideoData> a1, com.my.target.common.models.VideoData a2, com.my.target.AdSettings a3) {
    }
    public void setListener(com.my.target.VideoController.VideoListener a0) {
        this.listener = a0;
    }
    public void setAutoPlay(boolean a0) {
        this.autoPlay = a0;
    }
    public void setMuted(boolean a0) {
        this.muted = a0;
    }
    public void setClickListener(com.my.target.NativeAdController.Listener a0) {
        this.clickListener = a0;
    }
    public void handleClick(android.view.View a0) {
    }
    public void stop() {
    }
    public void play() {
    }
    public void pause() {
    }
    public void bindView(com.my.target.nativeads.views.MediaAdView a0, Object a1) {
    }
    public static interface VideoListener {
    }
}
