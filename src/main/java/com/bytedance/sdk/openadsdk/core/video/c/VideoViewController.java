/*
 * Plays one ad video inside a container view. It creates d in the constructor, loads a model into
 * videoPlayer through a(model), and reacts to player events, user controls and network changes.
 * Most player listener callbacks post their work to handler, where they update the buffering
 * state, the fields f and q, and the size of the render view. A timeout runnable is armed when
 * d.u() is called and cleared by several other events; if it fires, it notifies the progress
 * callback. e() releases the player and drops every pending handler task. Subclasses supply the
 * video mode and the started, prepared, paused and resumed hooks.
 */
package com.bytedance.sdk.openadsdk.core.video.c;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.component.utils.o;
import com.bytedance.sdk.component.utils.t;
import com.bytedance.sdk.openadsdk.core.config.j;
import com.bytedance.sdk.openadsdk.k.e;
import com.bytedance.sdk.openadsdk.device3.r;
import com.bytedance.sdk.openadsdk.device3.s;
import com.beldetec.vpn.StringDecryptor;

import java.lang.ref.WeakReference;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public abstract class VideoViewController extends com.bytedance.sdk.openadsdk.core.video.a.a_2 {
    protected long bufferedPosition = 0L;
    /**
     * Set in a(model) to true when the model's URL does not begin with a fixed prefix.
     */
    protected boolean isNetworkVideo = false;
    /**
     * Wall-clock start time recorded by loadVideoModel and reset in its deferred runnable.
     * onPlayComplete subtracts it from the completion time.
     */
    private long playbackStartTime = 0L;
    /**
     * Wall-clock length of the last completed play. a(model) resets it to zero, and the a(player,
     * info) event passes it to the progress callback.
     */
    private long playDuration = 0L;
    /**
     * Becomes true on the first a(player, duration) event and is never cleared, so onVideoStarted
     * and the tracking URLs fire at most once per controller. Together with initialized, it gates
     * the paused and resumed hooks.
     */
    private boolean videoStarted = false;
    /**
     * Set only by the first onPlayComplete. Once it is true, the paused and resumed hooks stop
     * firing and the end-of-video progress push is not repeated.
     */
    private boolean initialized = false;
    /**
     * Set to true by widget action c and cleared by switchNetworkState. While it is false, every
     * change of network type runs switchNetworkState(2).
     */
    private boolean mobilePlayAllowed = false;
    protected boolean started = false;
    /**
     * Set to true together with the call to d.u(), and cleared by the a(player, int) and a(player,
     * duration) events when d exists. r() returns it.
     */
    private boolean buffering = false;
    private boolean audioEnabled = true;
    /**
     * Duration delivered with the first a(player, duration) event.
     */
    protected long durationMillis = 0L;
    private boolean completed2 = false;
    protected Map<String, Object> extraInfo = null;
    private final ViewGroup containerView;
    /**
     * Ad type code from r.d(adModel.Y()). scheduleTimeout uses it as the key for the mode-3 delay.
     */
    private int adType;
    /**
     * Attached to the player in a(model). Most callbacks only post their work to handler, so state
     * and view changes run on that handler's thread in posting order.
     */
    c.b.a.a.a.a.b.a_2.a_3 playerListener = new c.b.a.a.a.a.b.a_2.a_3() {
        @Override
        public void a(c.b.a.a.a.a.b.a_2 player) {
            l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onPlayComplete();
                }
            });
        }

        @Override
        public void b(c.b.a.a.a.a.b.a_2 player) {
            l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (handler != null) {
                        handler.removeCallbacks(timeoutRunnable);
                    }
                    if (d != null) {
                        d.b();
                    }
                }
            });
        }

        @Override
        public void c(c.b.a.a.a.a.b.a_2 player) {
            l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }

        @Override
        public void a(c.b.a.a.a.a.b.a_2 player, long duration) {
            l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (d != null) {
                        d.b();
                        handler.removeCallbacks(timeoutRunnable);
                        buffering = false;
                    }
                    if (!videoStarted) {
                        durationMillis = duration;
                        onVideoStarted();
                        sendTrackingUrls();
                        videoStarted = true;
                        started = true;
                    }
                }
            });
            // Recorded at once on the listener's thread, not inside the posted runnable.
            startCallbackTime = System.currentTimeMillis();
        }

        @Override
        public void b(c.b.a.a.a.a.b.a_2 player, int value) {
            l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }

        @Override
        public void a(c.b.a.a.a.a.b.a_2 player, c.b.a.a.a.a.b.d.a_2 info) {
            l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            if (info == null) {
                return;
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    int first = info.a();
                    int second = info.b();
                    onVideoSizeChanged(first, second);
                    handler.removeCallbacks(timeoutRunnable);

                    if (d != null) {
                        d.b();
                    }

                    if (progressCallback != null) {
                        progressCallback.b(playDuration, c.b.a.a.a.a.a.f.a_2.a(f, q));
                    }
                }
            });

            info.a();
            info.c();
        }

        @Override
        public void a(c.b.a.a.a.a.b.a_2 player, boolean value) {
            l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    handler.removeCallbacks(timeoutRunnable);
                    if (d != null) {
                        d.b();
                    }

                }
            });
        }

        @Override
        public void a(c.b.a.a.a.a.b.a_2 player, int width, int height) {
            l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (isFullyVisible()) {
                        if (adModel != null && j.b(adModel)) {
                            fitVideoCover();
                        } else if (adModel != null && adModel.q() == 3) {
                            l.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                        } else if (adModel != null && adModel.q() == 0) {
                            layoutVideoFromScreen();
                        } else {
                            layoutVideoAdaptive();
                        }
                    } else {
                        fitVideoToContainer();
                    }
                }
            });

        }

        @Override
        public void a(c.b.a.a.a.a.b.a_2 player, int what, int extra, int level) {
            l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (d != null) {
                        d.u();

                        scheduleTimeout();
                        buffering = true;
                    }
                }
            });
        }

        @Override
        public void a(c.b.a.a.a.a.b.a_2 player, int value) {
            l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (d != null) {
                        d.b();

                        handler.removeCallbacks(timeoutRunnable);
                        buffering = false;
                    }

                }
            });
        }

        @Override
        public void a(c.b.a.a.a.a.b.a_2 player, long position, long duration) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    updateProgress(position, duration);
                }
            });

        }

        @Override
        public void d(c.b.a.a.a.a.b.a_2 player) {

        }

        @Override
        public void e(c.b.a.a.a.a.b.a_2 player) {

        }

    };
    /**
     * Fires when the state set by d.u() lasts longer than the delay chosen in scheduleTimeout. It
     * only notifies the progress callback and changes no player state.
     */
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (progressCallback != null) {
                progressCallback.a();
            }
        }
    };
    /**
     * Held weakly, so the fullscreen listener gets toggle events only while something else keeps a
     * reference to it.
     */
    private WeakReference<c.b.a.a.a.a.b.e.c_2.b_2> fullscreenCallbackRef;
    private c.b.a.a.a.a.b.e.c_2.a_2 progressCallback;
    private long startCallbackTime;
    /**
     * Target position in milliseconds, computed while the seek bar moves and applied when it is
     * released.
     */
    private long seekPosition;
    protected c.b.a.a.a.a.b.d.c_2 downloadTask;
    /**
     * The first matched action pauses playback through b(). The second passes the context to
     * onNetworkChanged. Any other action is ignored.
     */
    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (StringDecryptor.decrypt("").equals(action)) {
                b();
            } else if (StringDecryptor.decrypt("").equals(action)) {
                onNetworkChanged(context);
            }
        }
    };
    /**
     * Last network type seen from o.c. The constructor replaces the initial 1.
     */
    private int networkType = 1;
    private boolean unusedFlag = false;

    /**
     * adModel must be non-null. It is assigned before initPlayer because d is built with it, and
     * adType is read from it. The context is kept weakly in h.
     */
    protected VideoViewController(Context context, ViewGroup container, com.bytedance.sdk.openadsdk.core.f.l adModel) {
        this.networkType = o.c(context);
        this.containerView = container;
        this.h = new WeakReference<>(context);
        this.adModel = adModel;
        this.initPlayer(context);
        this.adType = r.d(this.adModel.Y());
    }

    /**
     * Picks the timeout by video mode and re-arms it. Modes 1 and 2 convert o.h().v() from seconds
     * to milliseconds, so 8 gives 8000 ms. Mode 3 uses o.h().e(adType) unchanged as milliseconds.
     * Any other mode uses 5 ms.
     */
    private void scheduleTimeout() {
        int type = getVideoMode();
        int delay;
        if (type != 2 && type != 1) {
            if (type == 3) {
                delay = com.bytedance.sdk.openadsdk.core.o.h().e(String.valueOf(this.adType));
            } else {
                delay = 5;
            }
        } else {
            delay = com.bytedance.sdk.openadsdk.core.o.h().v() * 1000;
        }

        // Removing first keeps at most one timeout pending, so repeated events restart the
        // countdown instead of stacking.
        this.handler.removeCallbacks(this.timeoutRunnable);
        this.handler.postDelayed(this.timeoutRunnable, delay);
    }

    /**
     * Requires B() and d. It ends the loading state and computes playDuration as wall time since
     * playbackStartTime; a start at 10000 and completion at 25000 give 15000 ms. The progress
     * callback then receives that value with the percent of f over q.
     */
    private void onPlayComplete() {
        if (!this.B()) {
            return;
        }

        if (this.d == null) {
            return;
        }

        this.handler.removeCallbacks(this.timeoutRunnable);
        this.d.b();

        long duration = System.currentTimeMillis() - this.playbackStartTime;
        this.playDuration = duration;

        if (this.progressCallback != null) {
            this.progressCallback.a(duration, c.b.a.a.a.a.a.f.a_2.a(this.f, this.q));
        }

        // d.a with the model and the context reference runs only when r.c accepts the ad model.
        if (r.c(this.adModel)) {
            this.d.a(this.adModel, this.h, true);
        }

        // On the first completion, progress is forced to 100% by passing q as both position and
        // duration. f and g are set to q and onVideoPrepared runs; later completions skip this
        // block.
        if (!this.initialized) {
            this.initialized = true;
            long total = this.q;
            this.updateProgress(total, total);
            this.g = this.f = this.q;
            this.onVideoPrepared();
        }

        this.playCompleted = true;
    }

    /**
     * Returns true for a null model. Otherwise it returns true only when aj() equals 100.0
     * exactly, so 99.9 sends layout to fitVideoToContainer.
     */
    private boolean isFullyVisible() {
        if (adModel == null) {
            return true;
        }

        if (adModel.aj() != 100.0F) {
            return false;
        }

        return true;
    }

    /**
     * Fits the player's video size inside the container, keeping its aspect ratio, and centres it.
     * Example: container 1080x600 and video 1920x1080 give ratios 1.78 and 1.8. Height therefore
     * fills at 600 and the width becomes 600/1080*1920, truncated to 1066. Any error is logged,
     * not thrown.
     */
    private void fitVideoToContainer() {
        try {
            if (getRenderView() == null || videoPlayer == null || containerView == null) {
                return;
            }

            int w = containerView.getWidth();
            int h = containerView.getHeight();
            float vw = videoPlayer.j();
            float vh = videoPlayer.k();

            float targetW;
            float targetH;

            if (vw / (w * 1.0F) > vh / (h * 1.0F)) {
                targetW = w;
                targetH = w / (vw * 1.0F) * vh;
            } else {
                targetH = h;
                targetW = h / (vh * 1.0F) * vw;
            }

            RelativeLayout.LayoutParams sizeParams =
                    new RelativeLayout.LayoutParams((int) targetW, (int) targetH);
            sizeParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            if (getRenderView() instanceof TextureView) {
                ((TextureView) getRenderView()).setLayoutParams(sizeParams);
            } else if (getRenderView() instanceof SurfaceView) {
                ((SurfaceView) getRenderView()).setLayoutParams(sizeParams);
            }

        } catch (Throwable throwable) {
            l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), throwable);
        }
    }

    // True when the context, view, player or ad data is not ready for layout.
    private boolean canRenderVideo() throws Throwable {
        // The check also fails when adModel.D() is non-null or adModel.s() equals 1.
        return h == null
                || h.get() == null
                || getRenderView() == null
                || videoPlayer == null
                || adModel == null
                || adModel.D() != null
                || adModel.s() == 1;
    }

    /**
     * Sizes the render view and the container from the real screen size for a fully visible ad. An
     * orientation mismatch (landscape video when ai() is 1, portrait video otherwise) goes to
     * layoutVideoByRatio instead.
     */
    private void layoutVideoAdaptive() {
        try {
            l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + adModel.u());

            if (canRenderVideo()) {
                return;
            }

            l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

            // Real screen size as width, then height, from s.b.
            int[] realScreenSize = s.b(com.bytedance.sdk.openadsdk.core.o.a());
            boolean isVertical = adModel.ai() == 1;
            boolean needsContainerAdjust = false;

            float screenW = (float) realScreenSize[0];
            float screenH = (float) realScreenSize[1];
            float videoW = (float) videoPlayer.j();
            float videoH = (float) videoPlayer.k();

            if (isVertical && videoW > videoH) {
                l.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                layoutVideoByRatio(screenW, screenH, videoW, videoH, true);
                return;
            }


            if (!isVertical && videoW < videoH) {
                l.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                layoutVideoByRatio(screenW, screenH, videoW, videoH, false);
                return;
            }

            float resourceRatio = videoW / videoH;
            float screenRatio = screenW / screenH;

            l.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + screenH + StringDecryptor.decrypt("") + screenW);
            l.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + videoH + StringDecryptor.decrypt("") + videoW);
            l.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + resourceRatio + StringDecryptor.decrypt("") + screenRatio + StringDecryptor.decrypt("") + 0.5625f + StringDecryptor.decrypt("") + 1.7777778f);

            // Only an exact 9:16 video on a screen narrower than 9:16, or an exact 16:9 video on a
            // wider screen, is resized. The float comparison is exact, so a 721x1280 video keeps
            // the full screen size. Example: screen 1080x2400 (ratio 0.45) and video 720x1280
            // (ratio 0.5625) give 1350x2400.
            if (isVertical) {
                if (screenRatio < 0.5625f && resourceRatio == 0.5625f) {
                    videoW = 9.0f * screenH / 16.0f;
                    needsContainerAdjust = true;
                    videoH = screenH;
                }
            } else {
                // Example: screen 2400x1080, ratio about 2.22, with a 1280x720 video gives height
                // 9*2400/16 = 1350 and width 2400.
                if (screenRatio > 1.7777778f && resourceRatio == 1.7777778f) {
                    videoH = 9.0f * screenW / 16.0f;
                    needsContainerAdjust = true;
                    videoW = screenW;
                }
            }

            l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + videoH + StringDecryptor.decrypt("") + videoW);

            // Without the adjustment, the render view takes the full screen size.
            if (!needsContainerAdjust) {
                l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + screenH + StringDecryptor.decrypt("") + screenW);
            } else {
                screenW = videoW;
                screenH = videoH;
            }

            int width = (int) screenW;
            int height = (int) screenH;
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(width, height);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            if (getRenderView() != null) {
                if (getRenderView() instanceof TextureView) {
                    ((TextureView) getRenderView()).setLayoutParams(layoutParams);
                } else if (getRenderView() instanceof SurfaceView) {
                    ((SurfaceView) getRenderView()).setLayoutParams(layoutParams);
                }

                // The container is resized to match, but only when a render view exists and the
                // container already has layout params.
                ViewGroup.LayoutParams params = containerView.getLayoutParams();
                if (params != null) {
                    params.height = height;
                    params.width = width;
                    containerView.setLayoutParams(params);
                }
            }

            l.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

        } catch (Throwable throwable) {
            l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), throwable);
        }
    }

    /**
     * Used when q() is 0. The screen size, the player's video size and the ai() flag go to
     * layoutVideoByRatio, which returns without change when the video orientation already matches
     * the flag.
     */
    private void layoutVideoFromScreen() {
        try {
            if (h == null
                    || h.get() == null
                    || getRenderView() == null
                    || videoPlayer == null
                    || adModel == null) {
                return;
            }

            boolean isVertical = adModel.ai() == 1;
            int[] realScreenSize = s.b(com.bytedance.sdk.openadsdk.core.o.a());
            layoutVideoByRatio(
                    realScreenSize[0],
                    realScreenSize[1],
                    videoPlayer.j(),
                    videoPlayer.k(),
                    isVertical
            );

            l.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

        } catch (Throwable throwable) {
            l.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), throwable);
        }
    }

    /**
     * Runs these five d calls in this order. seekAndPause calls it before seeking when
     * checkPlayback returns true.
     */
    private void resetPlayerState() {
        if (d != null) {
            d.c(0);
            d.a(false, false);
            d.c(false);
            d.e();
            d.g();
        }
    }

    /**
     * Passes the ad's URL list Q() through e.a to the reporter from o.g(). It runs once, on the
     * first a(player, duration) event.
     */
    private void sendTrackingUrls() {
        if (adModel != null) {
            List<String> urls = adModel.Q();
            com.bytedance.sdk.openadsdk.core.o.g().a(e.a(urls, true, adModel));
        }

    }

    /**
     * Stores the model, tags it with the ad type string, sets l(1) and hands it to the player when
     * one exists. The start time is recorded even without a player. A non-empty URL also triggers
     * d.d(8) then d.d(0), and queues a runnable through a(Runnable) that starts playback from f
     * with n.
     */
    private void loadVideoModel(c.b.a.a.a.a.b.d.c_2 model) throws Exception {
        if (model == null) {
            return;
        }

        downloadTask = model;
        if (videoPlayer != null) {
            if (adModel != null) {
                adModel.G();
                model.p(String.valueOf(r.d(adModel.Y())));
            }

            model.l(1);
            videoPlayer.a(model);
        }

        this.playbackStartTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(model.z())) {
            d.d(8);
            d.d(0);

            a(new Runnable() {
                @Override
                public void run() {
                    // Resetting the clock here makes playDuration count from this runnable rather
                    // than from the load.
                    playbackStartTime = System.currentTimeMillis();
                    d.c(0);
                    if (videoPlayer != null && f == 0L) {
                        videoPlayer.b(true, 0L, n);
                    } else if (videoPlayer != null) {
                        videoPlayer.b(true, f, n);
                    }

                }
            });
        }

    }


    /**
     * Only records the model. Unlike a(model), it neither sets up d nor loads anything.
     */
    @Override
    public void b(c.b.a.a.a.a.b.d.c_2 model) {
        this.downloadTask = model;
    }

    /**
     * Re-runs the size callback's layout choice on handler. The null player and the zero sizes are
     * never read.
     */
    public void dispatchSizeChanged() {
        c.b.a.a.a.a.b.a_2.a_3 listener = this.playerListener;
        if (listener != null) {
            listener.a(null, 0, 0);
        }

    }

    /**
     * First sets the render view to the video's own pixel size. Then, when the container has a
     * positive height and layout params, it scales both sides by the smaller of the two container
     * ratios. Example: container 1080x1000 and video 1280x720 give ratios 0.84 and 1.39, so the
     * view becomes 1080x607.
     */
    protected void fitVideoCover() {
        try {
            l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + adModel.u());

            if (canRenderVideo()) {
                return;
            }

            l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

            float vw = videoPlayer.j();
            float vh = videoPlayer.k();

            RelativeLayout.LayoutParams sizeParams =
                    new RelativeLayout.LayoutParams((int) vw, (int) vh);
            sizeParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            if (getRenderView() != null) {
                if (getRenderView() instanceof TextureView) {
                    ((TextureView) getRenderView()).setLayoutParams(sizeParams);
                } else if (getRenderView() instanceof SurfaceView) {
                    ((SurfaceView) getRenderView()).setLayoutParams(sizeParams);
                }

                ViewGroup.LayoutParams params = containerView.getLayoutParams();

                // At zero height, the size set just above stays in place.
                if (containerView.getHeight() > 0) {
                    float ratioW = containerView.getWidth() / vw;
                    float ratioH = containerView.getHeight() / vh;
                    float scale = Math.min(ratioW, ratioH);

                    if (params != null) {
                        sizeParams.width = (int) (vw * scale);
                        sizeParams.height = (int) (vh * scale);

                        if (getRenderView() instanceof TextureView) {
                            ((TextureView) getRenderView()).setLayoutParams(sizeParams);
                        } else if (getRenderView() instanceof SurfaceView) {
                            ((SurfaceView) getRenderView()).setLayoutParams(sizeParams);
                        }
                    }
                }
            }

            l.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

        } catch (Throwable throwable) {
            l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), throwable);
        }
    }

    /**
     * Same gate as d() and b(): the video has started and no completion has happened yet.
     */
    public void resumeIfStarted() {
        if (!this.initialized && this.videoStarted) {
            this.onVideoResumed();
        }
    }

    /**
     * Returns null after the context has been collected or while d is null, so every layout path
     * checks it.
     */
    public com.bykv.vk.openvk.component.video.api.renderview.b_2 getRenderView() {
        return h != null && h.get() != null && d != null
                ? d.q()
                : null;
    }

    public boolean isPlayerLoading() {
        return videoPlayer != null && videoPlayer.h();
    }

    public boolean isPlayerPlaying() {
        return videoPlayer != null && videoPlayer.l();
    }

    /**
     * Resumes playback. When videoPlayer.m() is true, j_3 chooses between D() and b(r_2).
     * Otherwise videoPlayer.b is called with false, f and n.
     */
    @Override
    public void d() {
        if (d != null) {
            d.a();
            d.s();
            d.v();
        }

        l.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), j_3);

        if (videoPlayer != null) {
            if (videoPlayer.m()) {
                if (j_3) {
                    D();
                } else {
                    b(r_2);
                }
                l.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), j_3);
            } else {
                videoPlayer.b(false, f, n);
            }
        }

        if (!initialized && videoStarted) {
            onVideoResumed();
        }
    }

    @Override
    public void e(boolean enabled) {
        audioEnabled = enabled;
    }

    @Override
    public void f() {
        this.e();
    }

    @Override
    public long k() {
        return this.g() + this.h();
    }

    /**
     * Percent of g against q, computed by a_2.a.
     */
    @Override
    public int l() {
        return c.b.a.a.a.a.a.f.a_2.a(this.g, this.q);
    }

    @Override
    public boolean r() {
        return this.buffering;
    }

    /**
     * Releases the player and clears videoPlayer, so a later a(model) creates a new one. Clearing
     * all handler callbacks and messages also drops listener runnables that are already posted,
     * including completion and progress work.
     */
    @Override
    public void e() {
        if (this.videoPlayer != null) {
            this.videoPlayer.d();
            this.videoPlayer = null;
        }
        if (this.d != null) {
            this.d.i();
        }
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this.timeoutRunnable);
            this.handler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * Pauses the player. onVideoPaused fires only after the start and before the first completion.
     */
    @Override
    public void b() {
        if (this.videoPlayer != null) {
            this.videoPlayer.b();
        }

        if (!this.initialized && this.videoStarted) {
            this.onVideoPaused();
        }

    }

    @SuppressLint("InflateParams")
    private void initPlayer(Context context) {
        EnumSet controls = EnumSet.noneOf(c.b.a.a.a.a.b.e.b_2.a_2.class);
        controls.add(c.b.a.a.a.a.b.e.b_2.a_2.a);
        controls.add(c.b.a.a.a.a.b.e.b_2.a_2.e);
        this.d = new com.bytedance.sdk.openadsdk.core.video.nativevideo.d(context.getApplicationContext(), LayoutInflater.from(context.getApplicationContext()).inflate(t.f(context, StringDecryptor.decrypt("")), null, false), true, controls, this.adModel, this);
        this.d.a(this);
    }

    @Override
    public void b(c.b.a.a.a.a.b.e.b_2 playView, int percent) {
        if (d != null) {
            d.f();
        }

    }

    @Override
    public void b(c.b.a.a.a.a.b.e.b_2 playView, View adLayout) {
        this.toggleFullScreen(playView, adLayout, false, false);
    }

    @Override
    public void e(c.b.a.a.a.a.b.e.b_2 playView, View adLayout) {
        onViewLayoutRequested(playView, adLayout, false);
    }

    /**
     * Flips p through f(!p), then requires an Activity context. Entering uses orientation 8 when
     * reverseLandscape is set and 0 otherwise, and passes containerView to d.a. Leaving uses 1 and
     * passes it to d.b. The weakly held listener receives the new p. The last parameter is not
     * read.
     */
    public void toggleFullScreen(c.b.a.a.a.a.b.e.b_2 playView, View adLayout, boolean reverseLandscape, boolean unused) {
        if (!B()) {
            return;
        }

        f(!p);

        if (!(h.get() instanceof Activity)) {
            l.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return;
        }

        if (p) {
            setOrientation(reverseLandscape ? 8 : 0);

            if (d != null) {
                d.a(containerView);
                d.c(false);
            }
        } else {
            setOrientation(1);

            if (d != null) {
                d.b(containerView);
                d.c(false);
            }
        }

        WeakReference<c.b.a.a.a.a.b.e.c_2.b_2> ref = fullscreenCallbackRef;
        c.b.a.a.a.a.b.e.c_2.b_2 listener = (ref != null) ? ref.get() : null;

        if (listener != null) {
            listener.a(p);
        }
    }


    /**
     * Main entry for playing a model. It returns false for a null model, an empty URL or a failed
     * load, and true otherwise. When videoPlayer exists and m() is true, it only calls
     * videoPlayer.a() and reloads nothing. Otherwise it runs prepareVideo, reads the start
     * position and n, sets up d, creates a player if needed, attaches playerListener and loads.
     */
    @Override
    public boolean a(c.b.a.a.a.a.b.d.c_2 model) {
        c(false);

        if (model == null) {
            return false;
        }

        if (videoPlayer != null && videoPlayer.m()) {
            videoPlayer.a();
            return true;
        }

        downloadTask = model;

        l.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + model.z());

        if (TextUtils.isEmpty(model.z())) {
            l.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return false;
        }

        prepareVideo();

        isNetworkVideo = !model.z().startsWith(StringDecryptor.decrypt(""));
        n = model.u();

        // A positive start position sets f and raises g to it when g is lower; g 3000 and a start
        // of 5000 give 5000.
        if (model.q() > 0L) {
            long start = model.q();
            f = start;
            g = (g > start)
                    ? g
                    : start;
        }

        if (d != null) {
            d.a();
            d.g();

            d.c(
                    model.k(),
                    model.n()
            );

            d.c(containerView);
        }

        // A player is created only when none exists and model.B() is neither -2 nor 1. For those
        // two values, loading runs with a null videoPlayer.
        if (videoPlayer == null && model.B() != -2 && model.B() != 1) {
            videoPlayer = new c.b.a.a.a.a.a.e.d();
        }

        if (videoPlayer != null) {
            videoPlayer.c(playerListener);
        }

        z();

        // Reset here so the a(player, info) event does not report the previous play's duration.
        playDuration = 0L;

        try {
            loadVideoModel(model);
        } catch (Exception ignore) {
            return false;
        }

        return true;
    }

    /**
     * d.i() runs first, then a(true, 3) releases the player.
     */
    @Override
    public void c(c.b.a.a.a.a.b.e.b_2 playView, View adLayout) {
        if (d != null) {
            d.i();
        }

        a(true, 3);
    }

    /**
     * Starts playback at position and raises g when position exceeds it. a() passes -1, which
     * leaves a non-negative g unchanged.
     */
    public void playFrom(long position) {
        f = position;
        g = (g > position) ? g : position;

        if (d != null) {
            d.a();
        }

        if (videoPlayer != null) {
            videoPlayer.b(true, f, n);
        }
    }

    /**
     * For network types other than 0 and 4, it pauses, sets o_2, withdraws mobile-play consent and
     * returns d.a's result for reason and adModel.G(). When d or adModel is null, it returns true.
     * Type 4 clears o_2 and calls d.s(). Type 0 changes nothing. Only the d.a branch can return
     * false.
     */
    private boolean switchNetworkState(int reason) {
        int type = o.c(com.bytedance.sdk.openadsdk.core.o.a());

        if (type != 4 && type != 0) {
            b();
            o_2 = true;
            mobilePlayAllowed = false;
            if (d != null) {
                if (adModel != null) {
                    return d.a(reason, adModel.G(), true);
                }
            }
        } else if (type == 4) {
            o_2 = false;
            if (d != null) {
                d.s();
            }
        }
        return true;
    }

    /**
     * While p is set, it leaves that state and restores orientation 1. Otherwise it releases
     * through a(true, 3).
     */
    @Override
    public void d(c.b.a.a.a.a.b.e.b_2 playView, View adLayout) {
        if (p) {
            f(false);

            if (d != null) {
                d.b(containerView);
            }

            setOrientation(1);
        } else {
            a(true, 3);
        }

    }

    /**
     * d must be non-null. The result decides whether seekAndPause calls resetPlayerState first.
     */
    private boolean checkPlayback(int progress) {
        return this.d.b(progress);
    }

    /**
     * Ignores a repeat of the stored type. On a real change without mobile-play consent, it runs
     * switchNetworkState(2). The new type is stored either way, so the next report compares
     * against it.
     */
    private void onNetworkChanged(Context context) {
        if (!B()) {
            return;
        }

        int newType = o.c(context);

        if (networkType == newType) {
            return;
        }

        if (!mobilePlayAllowed) {
            switchNetworkState(2);
        }

        networkType = newType;

    }

    @Override
    public void a(Map<String, Object> options) {
        this.extraInfo = options;
    }

    @Override
    public void a(c.b.a.a.a.a.b.e.c_2.b_2 listener) {
        this.fullscreenCallbackRef = new WeakReference<>(listener);
    }

    /**
     * Held strongly, unlike the fullscreen listener.
     */
    @Override
    public void a(c.b.a.a.a.a.b.e.c_2.a_2 listener) {
        this.progressCallback = listener;
    }

    /**
     * Ignores both arguments and only releases through e().
     */
    @Override
    public void a(boolean muted, int delayMs) {
        e();
    }

    /**
     * Lays out a video whose orientation differs from the requested one. In vertical mode a
     * landscape video gets width targetWidth and a scaled height: a 1080 target with a 1920x1080
     * video gives 1080x607. Otherwise a portrait video gets height targetHeight and a scaled
     * width: 1080 with 720x1280 gives 607x1080. Matching orientations return without a layout.
     */
    private void layoutVideoByRatio(float targetWidth, float targetHeight,
                                    float videoWidth, float videoHeight,
                                    boolean vertical) {
        try {
            l.b(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("") + targetWidth + StringDecryptor.decrypt("") + targetHeight);
            l.b(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("") + videoHeight + StringDecryptor.decrypt("") + videoWidth);

            // 如果视频尺寸无效，使用模型内默认值
            if (videoWidth <= 0 || videoHeight <= 0) {
                videoWidth = adModel.G().i();
                videoHeight = adModel.G().f();
            }

            // Reached when the model's fallback sizes are not positive either.
            if (videoHeight <= 0 || videoWidth <= 0) {
                return;
            }

            RelativeLayout.LayoutParams layoutParams;

            if (vertical) {
                // 竖向展示
                if (videoWidth < videoHeight) {
                    return;
                }

                l.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

                int adjustedHeight = (int) (videoHeight * targetWidth / videoWidth);

                layoutParams = new RelativeLayout.LayoutParams((int) targetWidth, adjustedHeight);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            } else {
                // 横向展示
                if (videoWidth > videoHeight) {
                    return;
                }

                l.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

                int adjustedWidth = (int) (videoWidth * targetHeight / videoHeight);

                layoutParams = new RelativeLayout.LayoutParams(adjustedWidth, (int) targetHeight);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            }

            if (getRenderView() != null) {
                if (getRenderView() instanceof TextureView) {
                    ((TextureView) getRenderView()).setLayoutParams(layoutParams);
                } else if (getRenderView() instanceof SurfaceView) {
                    ((SurfaceView) getRenderView()).setLayoutParams(layoutParams);
                }
            }
        } catch (Throwable throwable) {
            l.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), throwable);
        }
    }

    /**
     * Play and pause toggle, ignored without a player or when B() is false. While playing, it
     * pauses and updates d. When m() is false, it attaches d to the container and plays from f.
     * Otherwise it resumes through d().
     */
    @Override
    public void a(c.b.a.a.a.a.b.e.b_2 playView, View adLayout) {
        if (this.videoPlayer != null && this.B()) {
            if (this.videoPlayer.l()) {
                this.b();
                this.d.b(true, false);
                this.d.f();
            } else if (!this.videoPlayer.m()) {
                if (this.d != null) {
                    this.d.c(this.containerView);
                }

                this.playFrom(this.f);
                if (this.d != null) {
                    this.d.b(false, false);
                }
            } else {
                this.d();
                if (this.d != null) {
                    this.d.b(false, false);
                }
            }

        }
    }

    /**
     * On seek-bar release, it applies the seekPosition saved during the drag. progress is only
     * passed to checkPlayback.
     */
    @Override
    public void a(c.b.a.a.a.a.b.e.b_2 playView, int progress) {
        if (videoPlayer == null) {
            return;
        }
        seekAndPause(seekPosition, checkPlayback(progress));
    }

    /**
     * Converts seek-bar progress to milliseconds, using a maximum read from an integer resource
     * through t.m. Example: maximum 100, progress 25 and q 60000 give 15000. When q is not
     * positive, the target is 0. fromUser is not read.
     */
    @Override
    public void a(c.b.a.a.a.a.b.e.b_2 playView, int progress, boolean fromUser) {
        if (!B()) {
            return;
        }

        Context context = h.get();

        long position = (long) (progress * this.q * 1.0F / t.m(context, StringDecryptor.decrypt("")));

        if (q > 0L) {
            this.seekPosition = (int) position;
        } else {
            this.seekPosition = 0L;
        }

        if (d != null) {
            d.a(seekPosition);
        }

    }

    /**
     * Stores position and duration in f and q, then updates d with them and with their percent
     * before telling the progress callback. A throw from the callback is logged rather than
     * escaping the handler runnable.
     */
    private void updateProgress(long position, long duration) {
        f = position;
        q = duration;
        d.a(position, duration);
        int percent = c.b.a.a.a.a.a.f.a_2.a(position, duration);
        d.a(percent);
        try {
            c.b.a.a.a.a.b.e.c_2.a_2 listener = progressCallback;
            if (listener != null) {
                listener.a(position, duration);
            }
        } catch (Throwable throwable) {
            l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), throwable);
        }
    }

    /**
     * Needs B() and an Activity context, and ignores a failed setRequestedOrientation. 1024 is the
     * window fullscreen flag: values other than 0 and 8 set it, and 0 and 8 clear it.
     */
    public void setOrientation(int orientation) {
        if (!B()) {
            return;
        }

        boolean isLandscape = orientation == 0 || orientation == 8;
        Context context = h.get();

        if (!(context instanceof Activity)) {
            return;
        }

        Activity activity = (Activity) context;

        try {
            activity.setRequestedOrientation(orientation);
        } catch (Throwable ignore) {
            // ignore
        }

        if (!isLandscape) {
            activity.getWindow().setFlags(1024, 1024);
        } else {
            activity.getWindow().clearFlags(1024);
        }
    }


    /**
     * When m_2 is set, playback is paused first. When visible, not m_2 and not loading, d gets the
     * not-playing state and the touch flag. d.f() always runs, and d.e() runs as well while the
     * player is playing.
     */
    @Override
    public void a(c.b.a.a.a.a.b.e.b_2 userAction, View container, boolean visible, boolean fromTouch) {
        if (m_2) {
            b();
        }

        if (visible && !m_2 && !isPlayerLoading()) {
            d.b(!isPlayerPlaying(), false);
            d.a(fromTouch, true, false);
        }

        if (videoPlayer != null && videoPlayer.l()) {
            d.f();
            d.e();
        } else {
            d.f();
        }

    }

    /**
     * Runs d.e(), d.a() and d.v(), then playFrom(-1) passes -1 to the player as the position.
     */
    @Override
    public void a() {
        if (d != null) {
            d.e();
            d.a();
        }

        if (d != null) {
            d.v();
        }

        playFrom(-1L);
    }

    /**
     * Seeks videoPlayer to progress in milliseconds, calling resetPlayerState first when
     * shouldPause is true.
     */
    private void seekAndPause(long progress, boolean shouldPause) {
        if (videoPlayer == null) {
            return;
        }

        if (shouldPause) {
            resetPlayerState();
        }

        videoPlayer.a(progress);
    }

    /**
     * Action a pauses and action b releases. Action c resumes and records mobile-play consent by
     * clearing o_2 and setting mobilePlayAllowed. value is not read, and any other constant does
     * nothing.
     */
    @Override
    public void a(com.bytedance.sdk.openadsdk.core.widget.e.a_2 action, String value) {
        switch (action) {
            case a:
                b();
                break;
            case b:
                a(true, 3);
                break;
            case c:
                d();
                o_2 = false;
                mobilePlayAllowed = true;
                break;
            default:
                break;
        }

    }

    /**
     * Receives the two values from the a(player, info) event, on handler.
     */
    protected abstract void onVideoSizeChanged(int width, int height);

    /**
     * Hook with an empty body, called from e(playView, adLayout) with visible false.
     */
    public void onViewLayoutRequested(c.b.a.a.a.a.b.e.b_2 playView, View adLayout, boolean visible) {

    }

    @Override
    public void a(c.b.a.a.a.a.b.e.c_2.d listener) {

    }

    @Override
    public void d(boolean enabled) {

    }

    /**
     * scheduleTimeout maps 1 or 2, 3, and any other value to different delays.
     */
    protected abstract int getVideoMode();
    /**
     * Called once, on the first completion, after progress has been forced to the end.
     */
    protected abstract void onVideoPrepared();
    /**
     * This hook and onVideoResumed run only after the start and before the first completion.
     */
    protected abstract void onVideoPaused();
    protected abstract void onVideoResumed();
    /**
     * Called once, on the first a(player, duration) event, before the tracking URLs are sent.
     */
    protected abstract void onVideoStarted();
    /**
     * Called from a(model) after the URL check and before d and the player are set up.
     */
    protected abstract void prepareVideo();
}
