/*
 * Plays a video ad in a full-screen activity, with optional close, mute, progress-bar, spinner and
 * HTML overlay controls, and reports watch progress when the ad ends. The constructor builds each
 * optional control only when the ad or SDK settings allow it, and a(ViewGroup) then lays them out
 * and starts the video. PlayerListener, WebViewListener and ControlClickListener turn player,
 * overlay and button events into calls on this class. Those calls share the finished, muted,
 * videoCompleted and pendingSeekPosition state. Most paths end in showEndScreen, which sets
 * finished, or in h(), which cancels pending work and reports the watched percent before the
 * superclass runs.
 */
package com.applovin.impl.adview.activity.b;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.applovin.communicator.AppLovinCommunicator;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;
import com.applovin.impl.adview.AppLovinTouchToClickListener;
import com.applovin.impl.adview.AppLovinVideoView;
import com.applovin.impl.adview.activity.a.c_2;
import com.applovin.impl.adview.j;
import com.applovin.impl.adview.m;
import com.applovin.impl.adview.s;
import com.applovin.impl.adview.t;
import com.applovin.impl.adview.u;
import com.applovin.impl.sdk.c.b_2;
import com.applovin.impl.sdk.e.y;
import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.utils.p;
import com.applovin.impl.sdk.w;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdkUtils;
import com.applovin.sdk.R;
import com.beldetec.vpn.StringDecryptor;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class f extends com.applovin.impl.adview.activity.b.a_2
        implements AppLovinCommunicatorSubscriber {
    private final c_2 container;
    private final PlayerListener playerListener;
    private final WebViewListener webViewListener;
    private final Handler mainHandler2;
    protected final ImageView muteButton;
    protected final ProgressBar progressBar;
    private final boolean autoPlay;
    protected final AppLovinVideoView videoView;
    protected final m closeButton;
    protected final j playbackTimer;
    protected final t webView;
    protected final com.applovin.impl.adview.a_2 spinner;
    protected boolean finished;
    protected boolean muted;
    private MediaPlayer mediaPlayer;
    private boolean videoCompleted;
    /**
     * Percent watched, saved just before a pause or stop so getWatchedPercent still has a value
     * once the player position reads 0.
     */
    private int lastPercentWatched;
    /**
     * Player position in ms saved by e() for resumeVideo to seek back to; -1 means no saved
     * position, and resumeVideo sets it back to -1 after using it.
     */
    private int pendingSeekPosition;
    /**
     * Guards showDisplayError so onAdDisplayFailed and h() run at most once, even when both the
     * player error callback and a communicator message report a failure.
     */
    private final AtomicBoolean displayFailureReported;
    /**
     * Guards showSkipButton so the close button is revealed at most once, whether the scheduled
     * task or the rendering-start info event gets there first.
     */
    private final AtomicBoolean progressTrackingStarted;
    /**
     * Starts at -2, is set to -1 when the close button is revealed, and becomes the elapsed time
     * since playbackStartMs once onDismiss runs.
     */
    private long watchTimeMs;
    private long playbackStartMs;
    protected long videoDurationMs;

    public f(com.applovin.impl.sdk.ad.e ad, Activity activity, n sdk, AppLovinAdClickListener clickTracker, AppLovinAdDisplayListener displayUtil, AppLovinAdVideoPlaybackListener videoPlayStateDispatcher) {
        super(ad, activity, sdk, clickTracker, displayUtil, videoPlayStateDispatcher);
        this.container = new c_2(ad, activity, sdk);
        this.playerListener = new PlayerListener();
        this.webViewListener = new WebViewListener();
        this.mainHandler2 = new Handler(Looper.getMainLooper());
        this.playbackTimer = new j(mainHandler2, sdk);
        this.autoPlay = ad.f();
        this.muted = Utils.isVideoMutedInitially(sdk);
        this.pendingSeekPosition = -1;
        this.displayFailureReported = new AtomicBoolean();
        this.progressTrackingStarted = new AtomicBoolean();
        this.watchTimeMs = -2;
        this.playbackStartMs = 0;


        // Playback cannot work without a video URL, so construction fails early rather than
        // leaving videoView without a source.
        if (!ad.hasVideoUrl()) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }

        videoView = new AppLovinVideoView(activity, sdk);
        videoView.setOnPreparedListener(playerListener);
        videoView.setOnCompletionListener(playerListener);
        videoView.setOnErrorListener(playerListener);
        // Touches on the video are turned into clicks that reach PlayerListener.onClick and then
        // handleVideoClick.
        videoView.setOnTouchListener(new AppLovinTouchToClickListener(sdk, b_2.aM, activity, playerListener));
        ControlClickListener controlListener = new ControlClickListener();

        // A close button exists only when ad.q() is zero or more; every later use checks
        // closeButton for null.
        if (ad.q() >= 0) {
            closeButton = new m(ad.w(), activity);
            closeButton.setVisibility(View.GONE);
            closeButton.setOnClickListener(controlListener);
        } else {
            closeButton = null;
        }


        // muteButton is non-null only in this branch, and updateMuteButton dereferences it without
        // a check, so only this branch and toggleMute, reached only from a mute-button click, may
        // call it.
        if (shouldShowMuteButton(muted, sdk)) {
            muteButton = new ImageView(activity);
            muteButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
            muteButton.setClickable(true);
            muteButton.setOnClickListener(controlListener);
            updateMuteButton(muted);
        } else {
            muteButton = null;
        }

        String html = ad.B();
        if (StringUtils.isValidString(html)) {
            u manager = new u(sdk);
            // The overlay gets its listener through a WeakReference, so the strong webViewListener
            // field is what keeps that listener reachable.
            manager.a(new WeakReference<>(webViewListener));
            webView = new t(manager, activity);
            webView.a(html);
        } else {
            webView = null;
        }


        // The spinner and the communicator subscription both exist only for auto-play; j()
        // unsubscribes under the same autoPlay test, and onMessageReceived also requires autoPlay.
        if (autoPlay) {
            spinner = new com.applovin.impl.adview.a_2(activity, sdk.a(b_2.cC), android.R.attr.progressBarStyleLarge);
            spinner.setColor(Color.parseColor(StringDecryptor.decrypt("")));
            spinner.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("")));
            spinner.setVisibility(View.GONE);
            AppLovinCommunicator.getInstance(activity).subscribe(this, StringDecryptor.decrypt(""));
        } else {
            spinner = null;
        }

        if (ad.L()) {
            progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            // The maximum of 10000 gives the bar hundredths of a percent; the tick callback below
            // scales the playback fraction to this range.
            progressBar.setMax(10000);
            progressBar.setPadding(0, 0, 0, 0);

            if (com.applovin.impl.sdk.utils.g.d()) {
                progressBar.setProgressTintList(ColorStateList.valueOf(ad.M()));
            }

            // Registers a repeating callback with playbackTimer, whose tick length comes from
            // sdk.a(b_2.cz); a() updates the bar and b() returns false once the ad has finished.
            long tickDurationMillis = sdk.a(b_2.cz);
            playbackTimer.a(StringDecryptor.decrypt(""), tickDurationMillis, new j.a_2() {
                @Override
                public void a() {
                    if (finished) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        final float playerPosition = videoView.getCurrentPosition();
                        // Example: at 15000 ms of a 60000 ms video, 15000 / 60000 * 10000 gives
                        // progress 2500, a quarter of the bar.
                        final int percentFinishedF = (int) ((playerPosition / videoDurationMs) * 10000.0f);
                        progressBar.setProgress(percentFinishedF);
                    }
                }

                @Override
                public boolean b() {
                    return !finished;
                }
            });
        } else {
            progressBar = null;
        }
    }

    /**
     * Shows the HTML overlay when it is invisible and hides it otherwise, using p.a or p.b with
     * the duration from settings.f(); it does nothing once the ad has finished, when there is no
     * overlay, or when the settings are null or settings.e() is false.
     */
    private void toggleWebView() {
        final s settings = a.C();
        if (settings == null || !settings.e() || finished || webView == null) {
            return;
        }

        final boolean isHiddenNow = webView.getVisibility() == View.INVISIBLE;
        final long duration = settings.f();

        // The visibility check is done on the calling thread, while the show or hide call is
        // posted to the UI thread.
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isHiddenNow) {
                    p.a(webView, duration, null);
                } else {
                    p.b(webView, duration, null);
                }
            }
        });
    }

    /**
     * Restarts playback at the position saved by e(); it does nothing after the end screen or when
     * b.ad().a() is true, and only logs when no position was saved.
     */
    private void resumeVideo() {
        if (finished) {
            if (w.a()) {
                c.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }

            return;
        } else if (b.ad().a()) {
            if (w.a()) {
                c.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }

            return;
        }


        if (pendingSeekPosition >= 0) {
            if (w.a()) {
                c.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + pendingSeekPosition + StringDecryptor.decrypt("") + mediaPlayer);
            }

            videoView.seekTo(pendingSeekPosition);
            videoView.start();
            // Restarts the playbackTimer callbacks that e() stopped with playbackTimer.c().
            playbackTimer.a();

            pendingSeekPosition = -1;

            // The spinner is shown through a(...) with 250 and then hidden by a nested call with
            // 2000, so it covers the time while the seek takes effect.
            a(new Runnable() {
                @Override
                public void run() {
                    if (spinner != null) {
                        spinner.a();
                        a(new Runnable() {
                            @Override
                            public void run() {
                                spinner.b();
                            }
                        }, 2000L);
                    }
                }
            }, 250L);
        } else {
            if (w.a()) {
                c.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }
        }
    }

    /**
     * Returns false when sdk.a(b_2.cr) is false and true when b_2.cs is false; otherwise it
     * returns true for a video that starts muted and the value of b_2.cu for one that starts with
     * sound.
     */
    private static boolean shouldShowMuteButton(final boolean initiallyMuted, final n sdk) {
        if (sdk.a(b_2.cr)) {
            if (sdk.a(b_2.cs)) {
                if (initiallyMuted) {
                    return true;
                }

                return sdk.a(b_2.cu);
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Records the watched percent before the player is paused or stopped, because stopPlayback can
     * leave the current position at 0.
     */
    private void pauseOrStopPlayback(boolean pause) {
        lastPercentWatched = getWatchedPercent();

        if (pause) {
            videoView.pause();
        } else {
            videoView.stopPlayback();
        }
    }

    private void updateMuteButton(boolean muted) {
        if (com.applovin.impl.sdk.utils.g.d()) {
            // On the path where g.d() is true, the animated drawable runs the transition into the
            // new mute state; if it cannot be loaded, the code falls through to the static image
            // URI.
            AnimatedVectorDrawable animation = (AnimatedVectorDrawable) e_3.getDrawable(muted ? R.drawable.unmute_to_mute : R.drawable.mute_to_unmute);
            if (animation != null) {
                muteButton.setScaleType(ImageView.ScaleType.FIT_XY);
                muteButton.setImageDrawable(animation);

                animation.start();
                return;
            }
        }

        Uri uri = muted ? a.aA() : a.aB();

        // Toggling mute button will swap out a bitmap.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        muteButton.setImageURI(uri);
        // The saved policy is restored right after the image is set, so disk reads are allowed
        // only for this one call.
        StrictMode.setThreadPolicy(oldPolicy);
    }

    private void showSkipButton() {
        if (progressTrackingStarted.compareAndSet(false, true)) {
            a(closeButton, a.q(), new Runnable() {
                @Override
                public void run() {
                    // Marks watchTimeMs as started and stamps the moment the close button appears,
                    // which onDismiss later measures from.
                    watchTimeMs = -1;
                    playbackStartMs = SystemClock.elapsedRealtime();
                }
            });
        }
    }

    @Override
    public void a() {
        if (w.a()) {
            c.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }
    }

    /**
     * Schedules resumeVideo through a(Runnable, long), passing the given value on unchanged.
     */
    @Override
    public void a(long position) {
        a(new Runnable() {
            @Override
            public void run() {
                resumeVideo();
            }
        }, position);
    }


    /**
     * With a.D() true, a click opens the destination from a.k() if there is one, tracks it, and
     * increments k_2, which showEndScreen reports; a null destination does nothing. Otherwise the
     * click toggles the HTML overlay.
     */
    protected void handleVideoClick(final PointF lastClickLocation) {
        if (a.D()) {
            if (w.a()) {
                c.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }

            final Uri clickDestination = a.k();
            if (clickDestination != null) {
                com.applovin.impl.sdk.utils.j.a(n_2, a);

                // Uses the context of f_3 when it exists, and b.L() otherwise.
                final Context context = f_3 != null ? f_3.getContext() : b.L();
                b.u().trackAndLaunchVideoClick(a, clickDestination, lastClickLocation, context);
                d_3.b();
                k_2++;
            }
        } else {
            toggleWebView();
        }
    }

    /**
     * Lays out every control that exists, sets the video source, starts playback and schedules the
     * close button; d() calls it with a null logo container.
     */
    @Override
    public void a(ViewGroup logoContainer) {
        container.a(muteButton, closeButton, webView, spinner, progressBar, videoView, f_3, logoContainer);

        // Setting the video source may read from disk.
        final StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        a(!autoPlay);
        videoView.setVideoURI(a.h());
        StrictMode.setThreadPolicy(oldPolicy);

        if (a.ak()) {
            // When a.ak() is true, q.a is given a runnable that resumes playback through a(250L).
            q.a(a, new Runnable() {
                @Override
                public void run() {
                    a(250L);
                }
            });
        }

        videoView.start();

        if (autoPlay) {
            showSpinner();
        }

        f_3.renderAd(a);

        // Passes 1 for auto-play and 0 otherwise.
        d_3.b(autoPlay ? 1L : 0L);


        if (closeButton != null) {
            // Runs showSkipButton through a y task on b.S() with a.r(); showSkipButton's guard
            // keeps a rendering-start event from revealing the button a second time.
            b.S().a(new y(b, new Runnable() {
                @Override
                public void run() {
                    showSkipButton();
                }
            }), com.applovin.impl.sdk.e.n.a_2.a, a.r(), true);
        }

        super.b(muted);
    }

    @Override
    public void b() {
        if (w.a()) {
            c.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }

        onDismiss();
    }

    /**
     * Ends the video part of the ad: it measures watch time, increments j_3, and then either
     * closes at once through h() when a.x() is true or shows the end screen.
     */
    public void onDismiss() {
        // Subtracts the stamp that showSkipButton's runnable saved in playbackStartMs; until that
        // runnable runs, playbackStartMs keeps its initial 0.
        watchTimeMs = SystemClock.elapsedRealtime() - playbackStartMs;
        if (w.a()) {
            c.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + watchTimeMs + StringDecryptor.decrypt(""));
        }

        d_3.f();
        j_3++;

        if (a.x()) {
            h();
        } else {
            showEndScreen();
        }
    }

    protected void setVideoDuration(long durationMs) {
        videoDurationMs = durationMs;
    }

    /**
     * Logs the failure every time, but only the first call notifies a g listener and closes the ad
     * through h().
     */
    protected void showDisplayError(final String errorMessage) {
        final String errorType = StringDecryptor.decrypt("") + errorMessage + StringDecryptor.decrypt("") + a;
        if (w.a()) {
            c.e(StringDecryptor.decrypt(""), errorType);
        }

        if (displayFailureReported.compareAndSet(false, true)) {
            if (o instanceof com.applovin.impl.sdk.ad.g) {
                ((com.applovin.impl.sdk.ad.g) o).onAdDisplayFailed(errorMessage);
            }

            h();
        }
    }

    /**
     * Gaining focus resumes playback, with 0 when b.a(b_2.eN) is true and 250 otherwise; losing it
     * pauses and saves the position unless the end screen is already showing.
     */
    @Override
    public void c(boolean isActive) {
        super.c(isActive);
        if (isActive) {
            long delay = b.a(b_2.eN) ? 0L : 250L;
            a(delay);
        } else if (!finished) {
            e();
        }
    }

    @Override
    public void d() {
        a((ViewGroup) null);
    }

    /**
     * Saves the current position for resumeVideo, pauses the video and stops the playbackTimer
     * callbacks.
     */
    @Override
    public void e() {
        if (w.a()) {
            c.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }

        pendingSeekPosition = videoView.getCurrentPosition();
        videoView.pause();
        playbackTimer.c();

        if (w.a()) {
            c.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + pendingSeekPosition + StringDecryptor.decrypt(""));
        }
    }

    @Override
    public String getCommunicatorId() {
        return StringDecryptor.decrypt("");
    }

    /**
     * Stops playbackTimer, clears every pending message on mainHandler2, which playbackTimer was
     * built with, and reports the watched percent through l() before the superclass runs.
     */
    @Override
    public void h() {
        playbackTimer.b();
        mainHandler2.removeCallbacksAndMessages(null);

        l();

        super.h();
    }

    @SuppressLint("LongLogTag")
    @Override
    public void j() {
        if (w.a()) {
            c.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }

        // Teardown errors are caught and logged so that super.j() always runs; mediaPlayer is
        // non-null only after onPrepared.
        try {
            if (autoPlay) {
                AppLovinCommunicator.getInstance(e_3).unsubscribe(this, StringDecryptor.decrypt(""));
            }

            if (videoView != null) {
                videoView.pause();
                videoView.stopPlayback();
            }

            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        } catch (Throwable th) {
            Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), th);
        }

        super.j();
    }

    @Override
    protected void l() {
        super.a(getWatchedPercent(), autoPlay, q(), watchTimeMs);
    }

    /**
     * Reports a display failure for this ad when the message matches the topic and ad id, the
     * b_2.eO flag is on, and auto-play is enabled.
     */
    @Override
    public void onMessageReceived(AppLovinCommunicatorMessage message) {
        if (StringDecryptor.decrypt("").equals(message.getTopic())) {
            final Bundle messageData = message.getMessageData();

            final long adId = messageData.getLong(StringDecryptor.decrypt(""));

            if (b.a(b_2.eO) && adId == a.getAdIdNumber() && autoPlay) {

                final int responseCode = messageData.getInt(StringDecryptor.decrypt(""));
                final String encodedErrorMessage = messageData.getString(StringDecryptor.decrypt(""));
                // A failure is an error string that is not null or a status outside 200 to 299,
                // and it counts only while the video has neither completed nor started playing.
                // Example: 404 is reported, while 204 with no error string is not.
                if ((encodedErrorMessage != null || responseCode < 200 || responseCode >= 300) && !videoCompleted && !videoView.isPlaying()) {
                    final String errorMessage = StringDecryptor.decrypt("") + responseCode + StringDecryptor.decrypt("") + encodedErrorMessage;
                    showDisplayError(errorMessage);
                }
            }
        }
    }

    @Override
    protected boolean q() {
        // The video counts as watched once the watched percent reaches a.N().
        return getWatchedPercent() >= a.N();
    }

    @Override
    protected boolean r() {
        // The close button pauses the ad instead of dismissing it only when s() is true and the
        // watched threshold has not been reached.
        return s() && !q();
    }

    /**
     * Uses a.aa() as the value in ms when it is zero or more. Otherwise it takes a.ab() percent of
     * the video length plus, when ad.ac() is true, the seconds from l(), or from s() if l() is not
     * positive. The result goes to b(...), and nothing happens when both a.aa() and a.ab() are
     * negative.
     */
    @Override
    protected void t() {
        long startTime = 0;
        if (a.aa() >= 0 || a.ab() >= 0) {
            long startTimeMs = 0;
            if (a.aa() >= 0) {
                startTimeMs = a.aa();
            } else {
                final com.applovin.impl.sdk.ad.a_2 ad = (com.applovin.impl.sdk.ad.a_2) a;
                final long videoLengthMs = videoDurationMs;

                if (videoLengthMs > 0) {
                    startTime += videoLengthMs;
                }

                if (ad.ac()) {
                    int ctaDelayFromStartSeconds = (int) ((com.applovin.impl.sdk.ad.a_2) a).l();
                    if (ctaDelayFromStartSeconds > 0) {
                        startTime += TimeUnit.SECONDS.toMillis(ctaDelayFromStartSeconds);
                    } else {
                        ctaDelayFromStartSeconds = (int) ad.s();
                        if (ctaDelayFromStartSeconds > 0) {
                            startTime += TimeUnit.SECONDS.toMillis(ctaDelayFromStartSeconds);
                        }
                    }
                }

                // Example: a 30000 ms video plus an l() of 5 s gives 35000, and an ab() of 50
                // gives 17500 ms.
                startTimeMs = (long) (startTime * (ad.ab() / 100.0));
            }

            b(startTimeMs);
        }
    }

    protected void showSpinner() {
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (spinner != null) {
                    spinner.a();
                }
            }
        });
    }

    protected void hideSpinner() {
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (spinner != null) {
                    spinner.b();
                }
            }
        });
    }

    /**
     * Does nothing before onPrepared has stored the player. The new volume is the opposite of the
     * current state: being muted sets volume 1, and the flag is then flipped to match.
     */
    protected void toggleMute() {
        if (mediaPlayer == null) {
            return;
        }

        try {
            final float volume = muted ? 1 : 0;
            mediaPlayer.setVolume(volume, volume);
            muted = !muted;

            updateMuteButton(muted);
            a(muted, 0L);
        } catch (Throwable th) {
        }
    }

    /**
     * Pauses or stops the video depending on a.aI(), lays out g_3 and f_3, and passes a string
     * with the j_3 and k_2 counters to a(...) with a.P().
     */
    public void showEndScreen() {
        if (w.a()) {
            c.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }

        pauseOrStopPlayback(a.aI());

        container.a(g_3, f_3);

        a(StringDecryptor.decrypt("") + j_3 + StringDecryptor.decrypt("") + k_2 + StringDecryptor.decrypt(""), a.P());

        if (g_3 != null) {
            // When a.s() is zero or more, g_3 is shown through a(g_3, ...) and i_3 is stamped from
            // its runnable; otherwise it becomes visible at once.
            if (a.s() >= 0) {
                a(g_3, a.s(), new Runnable() {
                    @Override
                    public void run() {
                        i_3 = SystemClock.elapsedRealtime();
                    }
                });
            } else {
                g_3.setVisibility(View.VISIBLE);
            }
        }

        // Setting finished last stops the progress-bar updates and makes resumeVideo and
        // toggleWebView do nothing from now on.
        finished = true;
    }

    /**
     * Returns 100 after completion. Otherwise it scales the position to the duration, for example
     * 30000 of 60000 ms gives 50, and falls back to the saved percent when the position is 0.
     */
    protected int getWatchedPercent() {
        final long millisPlayed = videoView.getCurrentPosition();
        if (videoCompleted) {
            return 100;
        }

        return millisPlayed > 0 ? (int) ((float) millisPlayed / videoDurationMs * 100.0f) : lastPercentWatched;
    }

    private class WebViewListener implements u.a_2 {

        /**
         * Clicks on the overlay take the same path as video clicks, using the last click location
         * the overlay stored and then cleared.
         */
        @Override
        public void a(t contentView) {
            if (w.a()) {
                c.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }
            handleVideoClick(contentView.getAndClearLastClickLocation());
        }

        @Override
        public void b(t contentView) {
            if (w.a()) {
                c.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }
            h();
        }

        @Override
        public void c(t contentView) {
            if (w.a()) {
                c.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }
            onDismiss();
        }
    }

    private class ControlClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The close button either pauses the ad and calls o() and q.b() while the watched
            // threshold is unmet and s() is true, or dismisses the video otherwise.
            if (view == closeButton) {
                if (r()) {
                    e();
                    o();
                    q.b();
                } else {
                    onDismiss();
                }
            } else if (view == muteButton) {
                toggleMute();
            } else {
                if (w.a()) {
                    c.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + view);
                }
            }
        }
    }

    private class PlayerListener implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, AppLovinTouchToClickListener.OnClickListener {
        public void onClick(View v, PointF lastClickLocation) {
            handleVideoClick(lastClickLocation);
        }

        public void onCompletion(MediaPlayer mp) {
            if (w.a()) {
                c.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }
            videoCompleted = true;
            showEndScreen();
        }

        /**
         * Returning true tells MediaPlayer the error was handled, so its completion callback is
         * not called for this error; playback is restarted after the failure is reported.
         */
        public boolean onError(final MediaPlayer mp, final int variant, final int extra) {
            showDisplayError(StringDecryptor.decrypt("") + variant + StringDecryptor.decrypt("") + extra + StringDecryptor.decrypt(""));
            videoView.start();

            return true;
        }

        public boolean onInfo(final MediaPlayer mp, final int event, final int extra) {
            if (w.a()) {
                c.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + event + StringDecryptor.decrypt("") + extra + StringDecryptor.decrypt(""));
            }


            // 701 and 702 are MediaPlayer's buffering start and end events and 3 is video
            // rendering start. The spinner covers buffering, and the first rendered frame starts
            // the playbackTimer callbacks and may reveal the close button.
            if (event == 701) {
                showSpinner();
                d_3.g();
            } else if (event == 3) {
                playbackTimer.a();
                if (closeButton != null) {
                    showSkipButton();
                }

                hideSpinner();

                // When q.c() is true, playback is paused again as soon as the first frame renders.
                if (q.c()) {
                    e();
                }
            } else if (event == 702) {
                hideSpinner();
            }

            return false;
        }

        /**
         * Stores the prepared player for toggleMute and j(), applies the current mute state, and
         * records the duration that the progress, watched-percent and t() calculations divide by.
         */
        public void onPrepared(MediaPlayer mp) {
            mediaPlayer = mp;

            mp.setOnInfoListener(playerListener);
            mp.setOnErrorListener(playerListener);

            final float volume = muted ? 0 : 1;
            mp.setVolume(volume, volume);

            setVideoDuration(mp.getDuration());

            t();

            if (w.a()) {
                c.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + mediaPlayer);
            }
        }
    }
}
