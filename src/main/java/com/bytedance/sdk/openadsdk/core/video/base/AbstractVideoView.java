/*
 * Shared base for a video player controller that wraps a PlayerStats media player and a
 * NativeVideoPlayerView. It tracks the rendering surface, either a SurfaceHolder or a
 * SurfaceTexture, through the surface callbacks and passes it on to the player. Work that needs a
 * ready view and surface goes through runOrQueue, which runs it at once or stores it in
 * pendingTasks. That queue is drained when a surface is created and when a texture is destroyed.
 * Player release is posted to the main-thread handler. Subclasses supply preparation, playback and
 * listener handling, while this class keeps the shared flags and positions.
 */
package com.bytedance.sdk.openadsdk.core.video.base;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.View;

import app.core.PlayerStats;
import app.core.config.DownloadTask;
import app.media.control.PlaybackController;
import app.media.control.VideoControlListener;

import com.bykv.vk.openvk.component.video.api.renderview.SSRenderTextureView;
import com.bytedance.sdk.component.utils.CallbackHandler;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSettingsManager;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoCallback;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoPlayerView;
import com.bytedance.sdk.openadsdk.device.AuctionUtils;
import com.bytedance.sdk.openadsdk.device.DeviceInfo;
import com.beldetec.vpn.StringDecryptor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class AbstractVideoView implements PlaybackController, CallbackHandler.Callback, NativeVideoCallback {
    protected WeakReference<Context> contextRef;
    /**
     * Set only by seekTo in this class; getCurrentPosition reports it without asking the player.
     */
    protected long currentPosition;
    protected AdModel material;
    protected PlayerStats mediaPlayer;
    protected NativeVideoPlayerView nativeVideoController;
    protected List<Runnable> pendingTasks;
    protected SurfaceHolder surfaceHolder;
    protected SurfaceTexture surfaceTexture;
    /**
     * Bound to the main looper with this object as callback; handleMessage is empty here, so only
     * posted runnables do work.
     */
    protected final CallbackHandler handler = new CallbackHandler(Looper.getMainLooper(), this);
    protected boolean soundEnabled = true;
    protected boolean paused = false;
    protected boolean looping = false;
    protected boolean completed = false;
    protected boolean muted = false;
    protected boolean surfaceReady = false;
    private long tickTime = 0;
    protected long bufferPosition = 0;
    /**
     * Largest offset ever passed to seekTo, kept even after later seeks go back.
     */
    protected long maxPosition = 0;
    /**
     * Logs the surface state and then hands off to releasePlayerAsync, so running it never
     * releases the player on the calling thread.
     */
    protected Runnable deferredRunnable = new Runnable() {
        @Override
        public void run() {
            String decrypt = StringDecryptor.decrypt("");
            String decrypt2 = StringDecryptor.decrypt("");
            boolean isSurfaceReady = AbstractVideoView.this.surfaceReady;
            LogUtils.debug(decrypt, decrypt2, isSurfaceReady);
            AbstractVideoView.this.releasePlayerAsync();
        }
    };

    @Override
    public abstract long getBufferedBytes();

    @Override
    public void handleMessage(Message message) {
    }

    @Override
    public abstract boolean isPrepared();

    @Override
    public abstract void onBufferingChanged(VideoControlListener audioController, int bufferingDuration);

    @Override
    public abstract void onPlayerError(VideoControlListener audioController, int errorCode);

    @Override
    public abstract void onPlayerStateChanged(VideoControlListener audioController, int playbackState, boolean playWhenReady);

    @Override
    public abstract void onViewAttached(VideoControlListener audioController, View textureView);

    @Override
    public abstract void onViewChanged(VideoControlListener audioController, View variable);

    @Override
    public abstract void onViewDetached(VideoControlListener audioController, View textureView);

    @Override
    public abstract void onViewFocused(VideoControlListener audioController, View videoView);

    @Override
    public abstract void onViewLayoutChanged(VideoControlListener audioController, View textureView, boolean z, boolean z2);

    @Override
    public abstract void onViewPrepared(VideoControlListener audioController, View textureView);

    @Override
    public void onViewUpdated(VideoControlListener audioController, View textureView) {
    }

    @Override
    public abstract void prepare();

    @Override
    public abstract void release();

    @Override
    public abstract void reset();

    @Override
    public abstract void resume();

    @Override
    public abstract void setDownloadTask(DownloadTask downloadTask);

    @Override
    public abstract void setFullscreen(boolean fullscreen);

    @Override
    public abstract void setMuteListener(PlaybackController.MuteListener volumeListener);

    @Override
    public abstract void setMuted(boolean androidAudioInfo);

    @Override
    public abstract void setMutedAfter(boolean muted, int afterMilliseconds);

    @Override
    public abstract void setOptions(Map<String, Object> parameters);

    @Override
    public abstract void setProgressListener(PlaybackController.ProgressListener listener);

    @Override
    public abstract void setSizeListener(PlaybackController.SizeListener sizeListener);

    @Override
    public abstract boolean startDownload(DownloadTask downloadTaskScheduled);

    @Override
    public abstract void stop();

    @Override
    public abstract int getVolume();

    @Override
    public void onSurfaceHolderChanged(VideoControlListener audioController, SurfaceHolder holder, int format, int width, int height) {
    }

    protected boolean isTextureRenderView() {
        NativeVideoPlayerView nativeVideoPlayerView = this.nativeVideoController;
        // False when no view is attached; otherwise true only for a texture-based render view,
        // which decides whether bindSurface uses the texture or the holder.
        return nativeVideoPlayerView != null && (nativeVideoPlayerView.getRenderView() instanceof SSRenderTextureView);
    }

    protected boolean hasContext() {
        WeakReference<Context> weakReference = this.contextRef;
        // True only when the reference exists and its context has not been collected.
        return (weakReference == null || weakReference.get() == null) ? false : true;
    }

    protected void runPendingTasks() {
        LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        if (this.pendingTasks == null || this.pendingTasks.isEmpty()) {
            return;
        }
        LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        // Iterates over a copy so that tasks which queue more work do not change the list
        // mid-loop; the clear afterwards also drops any tasks added during the run.
        Iterator it = new ArrayList(this.pendingTasks).iterator();
        while (it.hasNext()) {
            ((Runnable) it.next()).run();
        }
        this.pendingTasks.clear();
    }

    // Releases the player on the main thread ahead of other queued messages
    protected void releasePlayerAsync() {
        // The null check runs when the task executes, not when it is posted, so a player cleared
        // in between is skipped.
        this.handler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                if (AbstractVideoView.this.mediaPlayer != null) {
                    String decrypt = StringDecryptor.decrypt("");
                    String decrypt2 = StringDecryptor.decrypt("");
                    boolean isSurfaceReady = AbstractVideoView.this.surfaceReady;
                    LogUtils.debug(decrypt, decrypt2, isSurfaceReady);
                    AbstractVideoView.this.mediaPlayer.release();
                }
            }
        });
    }

    public NativeVideoPlayerView getNativeVideoController() {
        return this.nativeVideoController;
    }

    public boolean isSoundEnabled() {
        return this.soundEnabled;
    }

    @Override
    public boolean isStalled() {
        // Reports the looping flag set by setAutoLoop.
        return this.looping;
    }

    @Override
    public VideoControlListener getStateListener() {
        return getNativeVideoController();
    }

    @Override
    public PlayerStats getMediaPlayer() {
        return this.mediaPlayer;
    }

    @Override
    public boolean isCompleted() {
        return this.completed;
    }

    @Override
    public boolean isPlaying() {
        // Reports the flag set by setAutoPlay.
        return this.muted;
    }

    @Override
    public int getVideoWidth() {
        // Like getDuration and getBufferedPosition, returns 0 while no player exists.
        PlayerStats playerStats = this.mediaPlayer;
        if (playerStats == null) {
            return 0;
        }
        return playerStats.getVideoWidth();
    }

    @Override
    public long getDuration() {
        return getMediaPlayer() == null ? 0L : getMediaPlayer().getDuration();
    }

    @Override
    public long getBufferedPosition() {
        PlayerStats playerStats = this.mediaPlayer;
        if (playerStats == null) {
            return 0L;
        }
        return playerStats.getBufferedPosition();
    }

    @Override
    public long getCurrentPosition() {
        return this.currentPosition;
    }

    @Override
    public void seekTo(long offset) {
        this.currentPosition = offset;
        // Example: seeking to 5000 and then 2000 leaves currentPosition at 2000 and maxPosition at
        // 5000.
        this.maxPosition = offset > this.maxPosition ? offset : this.maxPosition;
    }

    protected void addPendingTask(Runnable pendingTask) {
        // The list is created lazily; duplicates are kept and each one runs once per drain.
        if (this.pendingTasks == null) {
            this.pendingTasks = new ArrayList();
        }
        this.pendingTasks.add(pendingTask);
    }

    @Override
    public void setBufferSize(long bufferedEnoughDuration) {
        this.bufferPosition = bufferedEnoughDuration;
    }

    protected void setPaused(boolean isPaused) {
        this.paused = isPaused;
    }

    @Override
    public boolean isReleased() {
        // Checks run in order and the first match wins. Below API 14 the result is false even for
        // auction ads, and an ad with load mode 1 on API 21 gives true.
        int i = Build.VERSION.SDK_INT;
        if (i < 14) {
            return false;
        }
        if (this.material != null && this.material.getLoadMode() == 1 && i < 23) {
            return true;
        }
        if (DeviceInfo.hasProbeClass() && i >= 30) {
            return true;
        }
        if (AuctionUtils.isAuction(this.material)) {
            return true;
        }
        return AdSettingsManager.getInstance().isHardwareAccelerated();
    }

    protected void bindSurface() {
        if (this.mediaPlayer == null) {
            return;
        }
        // Texture views use only the texture and holder views only the holder. The surface is set
        // only when it differs from the player's current one, so the same surface is not bound
        // twice.
        if (isTextureRenderView()) {
            SurfaceTexture surfaceTexture = this.surfaceTexture;
            if (surfaceTexture != null && surfaceTexture != this.mediaPlayer.getSurfaceTexture()) {
                this.mediaPlayer.setSurfaceTexture(this.surfaceTexture);
                return;
            }
            return;
        }
        SurfaceHolder surfaceHolder = this.surfaceHolder;
        if (surfaceHolder != null && surfaceHolder != this.mediaPlayer.getSurfaceHolder()) {
            this.mediaPlayer.setSurfaceHolder(this.surfaceHolder);
        }
    }

    @Override
    public void setAutoPlay(boolean b1) {
        this.muted = b1;
    }

    // Runs at once when the view and its surface are ready, otherwise queues it
    protected void runOrQueue(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // nativeVideoController must be set before this is called, because it is read without a
        // null check.
        if (this.nativeVideoController.isReady() && this.surfaceReady) {
            runnable.run();
        } else {
            addPendingTask(runnable);
        }
    }

    @Override
    public void pause() {
        PlayerStats playerStats = this.mediaPlayer;
        if (playerStats != null) {
            playerStats.pause();
        }
    }

    @Override
    public void onSurfaceHolderDestroyed(VideoControlListener audioController, SurfaceHolder holder) {
        // The holder is dropped and the player told its surface is gone, so bindSurface will not
        // rebind it until a new holder arrives.
        this.surfaceReady = false;
        this.surfaceHolder = null;
        PlayerStats playerStats = this.mediaPlayer;
        if (playerStats != null) {
            playerStats.setSurfaceReady(false);
        }
    }

    @Override
    public void onSurfaceHolderCreated(VideoControlListener audioController, SurfaceHolder holder) {
        this.surfaceReady = true;
        this.surfaceHolder = holder;
        // Without a player the method returns before draining, so queued tasks wait for a later
        // surface event.
        if (this.mediaPlayer == null) {
            return;
        }
        PlayerStats playerStats = this.mediaPlayer;
        if (playerStats != null) {
            playerStats.setSurfaceHolder(holder);
        }
        LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        runPendingTasks();
    }

    @Override
    public void onSurfaceTextureDestroyed(VideoControlListener audioController, SurfaceTexture surface) {
        this.surfaceReady = false;
        LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        PlayerStats playerStats = this.mediaPlayer;
        if (playerStats != null) {
            playerStats.setSurfaceReady(false);
        }
        this.surfaceTexture = null;
        // The queue is drained even though the surface is gone, so tasks run here see surfaceReady
        // as false.
        runPendingTasks();
    }

    @Override
    public void onSurfaceTextureCreated(VideoControlListener audioController, SurfaceTexture surface) {
        this.surfaceReady = true;
        // The texture is stored even without a player so that bindSurface can attach it once a
        // player exists; the queue is drained either way.
        this.surfaceTexture = surface;
        PlayerStats playerStats = this.mediaPlayer;
        if (playerStats != null) {
            playerStats.setSurfaceTexture(surface);
            this.mediaPlayer.setSurfaceReady(this.surfaceReady);
        }
        LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        runPendingTasks();
    }

    @Override
    public void setStartPosition(long start) {
        // Only stored here; this class does not pass it to the player.
        this.tickTime = start;
    }

    @Override
    public void setAutoLoop(boolean b1) {
        // Stored first so the setting survives when no player exists yet; an existing player gets
        // it at once.
        this.looping = b1;
        PlayerStats playerStats = this.mediaPlayer;
        if (playerStats != null) {
            playerStats.setLooping(b1);
        }
    }

    @Override
    public void setAudioEnabled(boolean enable) {
        // Kept locally for isSoundEnabled and forwarded to the view when one is attached.
        this.soundEnabled = enable;
        NativeVideoPlayerView nativeVideoPlayerView = this.nativeVideoController;
        if (nativeVideoPlayerView != null) {
            nativeVideoPlayerView.setSoundEnabled(enable);
        }
    }
}
