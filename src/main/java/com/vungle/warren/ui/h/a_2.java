/*
 * Presenter for a full-screen ad that binds to a view, applies mute, close and orientation
 * settings from the ad, keeps a persisted tracking record, and reacts to playback progress, close
 * requests, focus changes and web-view commands. Control enters through l, which picks the
 * orientation and calls setupAd; setupAd restores saved flags through e and creates or reuses the
 * tracking record and countdown. start then either shows a settings-driven dialog or hands the
 * asset file to the view. Progress arrives in k, which posts the sorted progress URLs and, at
 * exactly 100 percent, goes to verifyOrFinish. The finished flag lets finishAd run at most once,
 * and most saves go through saveCallback, whose first failure ends the ad.
 */
package com.vungle.warren.ui.h;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.beldetec.vpn.StringDecryptor;
import com.vungle.warren.VungleLogger;
import com.vungle.warren.error.VungleException;
import com.vungle.warren.database.i;
import com.vungle.warren.database.l;
import com.vungle.warren.database.n;
import com.vungle.warren.k0.j;
import com.vungle.warren.ui.g.c_2;
import com.vungle.warren.ui.g.d;
import com.vungle.warren.ui.view.f;
import com.vungle.warren.utility.p;
import com.vungle.warren.z;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class a_2 implements c_2, f.b_2 {
    static final String TAG = StringDecryptor.decrypt("");
    /**
     * Keys under which f writes presenter state and from which restoreRecord and e read it back
     * after a recreation.
     */
    static final String KEY_TRACKING_EVENT = StringDecryptor.decrypt("");
    static final String KEY_CTA_CLICKED = StringDecryptor.decrypt("");
    static final String KEY_ASSET_READY = StringDecryptor.decrypt("");
    static final String KEY_MUTED = StringDecryptor.decrypt("");
    static final String KEY_VIDEO_POSITION = StringDecryptor.decrypt("");

    /**
     * Filled by restoreRecord in the constructor; readers fetch entries by key and null-check each
     * one, since the stored value is whatever the repository lookup returned.
     */
    private final Map<String, i> settings = new HashMap<>();

    private com.vungle.warren.ui.g.b_2.a_2 eventListener;
    private com.vungle.warren.i0.c_2 advertisement;
    private l adRecord;

    private z assetCache;
    private com.vungle.warren.utility.c_2.a_2 verifyTask;
    private File assetDir;
    /**
     * Set on the first positive position seen in k while a listener is attached, so the start
     * event and impression URLs go out only once.
     */
    private boolean firstFrameSent;
    /**
     * May be null; k then skips the impression post but still marks the first frame as sent.
     */
    private final String[] impressionUrls;


    /**
     * Fallback texts that showExitDialog uses for any field the settings record leaves empty.
     */
    private String defaultTitle = StringDecryptor.decrypt("");
    private String defaultMessage = StringDecryptor.decrypt("");
    private String defaultPositive = StringDecryptor.decrypt("");
    private String defaultNegative = StringDecryptor.decrypt("");

    private final p executor;
    private final com.vungle.warren.g0.a_2 reportStore;

    private int progressValue;

    /**
     * Set to true only by a valid asset check in verifyAssets, or restored by e; once true, i and
     * start take their short paths.
     */
    private boolean assetReady;
    private boolean muted;
    /**
     * Enabled by bit 2 of the ad flags in l, or by start once its delay has passed; i refuses to
     * close while it is false.
     */
    private boolean closeAllowed;
    private int videoPosition;
    /**
     * Computed in k from the position and the second progress argument; i and k compare it against
     * 75 to decide on skipping and reporting.
     */
    private int percentWatched;
    static final String EXTERNAL_URL = StringDecryptor.decrypt("");

    private d view;
    private n trackingEvent;
    private com.vungle.warren.ui.b_2 countdown;
    private j repository;
    private final f webView;
    /**
     * Claimed with getAndSet in k so the JSON report is sent at most once; e can only turn it on,
     * never off.
     */
    private AtomicBoolean ctaClicked = new AtomicBoolean(false);
    /**
     * Reset by l for each bound view, so m reports a permanent focus loss once per view.
     */
    private AtomicBoolean closeHandled = new AtomicBoolean(false);
    /**
     * Kept sorted ascending by the constructor; k consumes entries from the head and may take the
     * last one at 100 percent.
     */
    private LinkedList<com.vungle.warren.i0.c_2.a_2> progressEvents = new LinkedList<>();

    /**
     * Shared by every save of the tracking record and settings. The first failure notifies error
     * 26 and finishes the ad; the failed flag makes later failures silent.
     */
    private j.a0 saveCallback = new j.a0() {
        boolean failed = false;

        @Override
        public void a() {
        }

        @Override
        public void onError(Exception exception) {
            if (failed) return;

            failed = true;
            com.vungle.warren.ui.h.a_2.this.notifyError(26);
            VungleLogger.c(a_2.class.getSimpleName() + StringDecryptor.decrypt(""), new VungleException(26).getLocalizedMessage());
            com.vungle.warren.ui.h.a_2.this.finishAd();
        }
    };
    /**
     * Guards finishAd so its tracking, executor call and view close happen only once.
     */
    private final AtomicBoolean finished = new AtomicBoolean(false);

    public a_2(com.vungle.warren.i0.c_2 advertisement, l adRecord, j repository, p executor,
            com.vungle.warren.g0.a_2 reportStore, f webView, com.vungle.warren.ui.state.a_2 state,
            File assetDir, z assetCache, String[] impressionUrls) {
        this.advertisement = advertisement;
        this.adRecord = adRecord;
        this.executor = executor;
        this.reportStore = reportStore;
        this.webView = webView;
        this.repository = repository;
        this.assetDir = assetDir;
        this.assetCache = assetCache;
        this.impressionUrls = impressionUrls;

        // A null list leaves the queue empty; sorting uses the elements' natural order, which the
        // loops in k rely on to stop early.
        if (advertisement.n() != null) {
            progressEvents.addAll(advertisement.n());
            Collections.sort(progressEvents);
        }

        // Must run after repository is assigned, since it performs the settings and
        // tracking-record lookups.
        restoreRecord(state);
    }

    /**
     * Needs view to be set by l; a second call only logs a warning and returns.
     */
    private void finishAd() {
        if (finished.get()) {
            Log.w(TAG, StringDecryptor.decrypt(""));
            return;
        }

        // Set before the work below so that a call arriving meanwhile, for example from
        // saveCallback on a failed save, returns at the guard.
        finished.set(true);

        updateTracking(StringDecryptor.decrypt(""), null);

        executor.a();
        view.close();
    }

    /**
     * When advertisement.E() is true, the ad is not closed here; a valid file sets assetReady, so
     * the next close request in i finishes it.
     */
    private void verifyOrFinish() {
        boolean value = advertisement.E();
        if (value) {
            verifyAssets();
        } else {
            finishAd();
        }
    }

    private void openCallToAction() {
        // The URLs are posted before the view is asked to open the link, so they still go out when
        // no activity can handle it.
        updateTracking(StringDecryptor.decrypt(""), "");
        try {
            reportStore.b(advertisement.B(StringDecryptor.decrypt("")));
            reportStore.b(advertisement.B(StringDecryptor.decrypt("")));
            reportStore.b(advertisement.B(StringDecryptor.decrypt("")));
            reportStore.b(new String[]{advertisement.k(true)});
            updateTracking(StringDecryptor.decrypt(""), null);

            String url = advertisement.k(false);
            // An empty link is only logged; the listener below is still notified.
            if (!TextUtils.isEmpty(url)) {
                view.f(url, new com.vungle.warren.ui.f(eventListener, adRecord));
            } else {
                Log.e(TAG, StringDecryptor.decrypt(""));
            }

            if (eventListener != null) {
                eventListener.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), adRecord.d());
            }

        } catch (ActivityNotFoundException e) {
            Log.e(TAG, StringDecryptor.decrypt(""));
            VungleLogger.c(a_2.class.getSimpleName() + StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }
    }

    /**
     * view may still be null if an error arrives before l has run.
     */
    private void abortWithError(int error) {
        if (view != null) {
            view.m();
        }

        reportAndFinish(error);
    }

    private boolean hasNoWebsite() {
        String url = view.getWebsiteUrl();
        // True when the view has no website URL or its URL equals a fixed value, compared
        // case-insensitively.
        return (TextUtils.isEmpty(url) || StringDecryptor.decrypt("").equalsIgnoreCase(url));
    }

    private void restoreRecord(com.vungle.warren.ui.state.a_2 state) {
        settings.put(StringDecryptor.decrypt(""), repository.S(StringDecryptor.decrypt(""), i.class).get());
        settings.put(StringDecryptor.decrypt(""), repository.S(StringDecryptor.decrypt(""), i.class).get());
        settings.put(StringDecryptor.decrypt(""), repository.S(StringDecryptor.decrypt(""), i.class).get());

        n trackingEvent = null;

        // Resume from saved state, if exists
        if (state != null) {
            String savedEventId = state.getString(KEY_TRACKING_EVENT);
            // An empty or missing saved id skips the lookup; a restored record replaces the field,
            // so setupAd reuses it instead of creating a new one.
            trackingEvent = TextUtils.isEmpty(savedEventId) ? null : repository.S(savedEventId, n.class).get();

            if (trackingEvent != null) {
                this.trackingEvent = trackingEvent;
            }
        }

    }

    /**
     * No-op without a listener; the exception carries the given code, along with adRecord.d().
     */
    private void notifyError(int errorCode) {
        if (eventListener != null) {
            eventListener.b(new VungleException(errorCode), adRecord.d());
        }
    }

    /**
     * Null-safe: requires the record, the presence of a key, and an exact match of one value
     * against a fixed string.
     */
    private boolean isValidSettings(i adSettings) {
        return adSettings != null && adSettings.a(StringDecryptor.decrypt("")) &&
                StringDecryptor.decrypt("").equals(adSettings.d(StringDecryptor.decrypt("")));
    }

    private void verifyAssets() {
        final File rootDir = new File(assetDir.getPath());
        File diskFile = new File(rootDir.getPath() + File.separator + StringDecryptor.decrypt(""));

        // The returned task is kept so that q can call a() on it if the presenter is detached
        // while the check is running.
        verifyTask = com.vungle.warren.utility.c_2.a(diskFile, new com.vungle.warren.utility.c_2.b_2() {
            @Override
            public void a(boolean fileValid) {
                // An invalid file reports error 27 and then error 10 before finishing; a valid one
                // passes a prefixed file path to the view, posts URLs and marks the assets as
                // ready.
                if (!fileValid) {
                    // abort
                    notifyError(27);
                    notifyError(10);
                    VungleLogger.c(a_2.class.getSimpleName() + StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    finishAd();
                } else {
                    String path = StringDecryptor.decrypt("") + diskFile.getPath();

                    view.i(path);
                    reportStore.b(advertisement.B(StringDecryptor.decrypt("")));

                    assetReady = true;
                }
            }
        });
    }

    private void setupAd(com.vungle.warren.ui.state.a_2 state) {
        // Saved flags are applied first, so a restored mute state or position overrides the values
        // set by l.
        e(state);

        i adSettings = settings.get(StringDecryptor.decrypt(""));

        String placementRefId =
                adSettings == null ? null : adSettings.d(StringDecryptor.decrypt(""));

        // A new tracking record is created and saved only when restoreRecord found none; its
        // placement reference comes from a settings record, or null if that record is missing.
        if (trackingEvent == null) {
            trackingEvent = new n(advertisement, adRecord, System.currentTimeMillis(), placementRefId, assetCache);
            trackingEvent.l(advertisement.C());
            repository.f0(trackingEvent, saveCallback);
        }

        // Created once per presenter; start and k call into it, so both require setupAd to have
        // run.
        if (countdown == null) {
            countdown = new com.vungle.warren.ui.b_2(trackingEvent, repository, saveCallback);
        }

        // Registers this presenter, which implements f.b_2, with the web view so callbacks such as
        // g, r and t reach it.
        webView.b(this);

        view.j(advertisement.F(), advertisement.p());

        if (eventListener != null) {
            eventListener.a(StringDecryptor.decrypt(""), null, adRecord.d());
        }
    }

    /**
     * Saves the code location and reports error 27. If the assets are not ready and a check is
     * needed, it starts one; otherwise it reports error 10 and closes the view directly, leaving
     * the finished flag unset.
     */
    private void recordAndContinue(String codeLocation) {
        trackingEvent.g(codeLocation);
        repository.f0(trackingEvent, saveCallback);

        notifyError(27);

        if (!assetReady && advertisement.E()) {
            verifyAssets();
        } else {
            notifyError(10);
            view.close();
        }
    }

    private void reportAndFinish(int errorCode) {
        notifyError(errorCode);
        VungleLogger.c(a_2.class.getSimpleName(), StringDecryptor.decrypt("") + new VungleException(errorCode).getLocalizedMessage());
        finishAd();
    }

    /**
     * Pauses the video before the dialog is shown, so playback does not continue behind it.
     */
    private void showDialog(String title, String message, String positiveBtnText, String negativeBtnText, DialogInterface.OnClickListener clickListener) {
        view.pauseVideo();
        view.d(title, message, positiveBtnText, negativeBtnText, clickListener);
    }

    /**
     * Writes three values, including a timestamp in seconds (12,345 ms becomes 12), and saves them
     * before showing the dialog. The click handler picks a content type by button, keeping the
     * default for any other button, saves again without a callback, and calls start again.
     */
    private void showConfirmDialog(final i adSettings) {
        DialogInterface.OnClickListener ocl =
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String contentType = StringDecryptor.decrypt("");
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            contentType = StringDecryptor.decrypt("");
                        } else if (which == DialogInterface.BUTTON_POSITIVE) {
                            contentType = StringDecryptor.decrypt("");
                        }

                        adSettings.e(StringDecryptor.decrypt(""), contentType);
                        adSettings.e(StringDecryptor.decrypt(""), System.currentTimeMillis() / 1000L);
                        adSettings.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                        repository.f0(adSettings, null);

                        start();
                    }
                };

        adSettings.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        adSettings.e(StringDecryptor.decrypt(""), System.currentTimeMillis() / 1000L);
        adSettings.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        repository.f0(adSettings, saveCallback);

        showDialog(adSettings.d(StringDecryptor.decrypt("")),
                adSettings.d(StringDecryptor.decrypt("")),
                adSettings.d(StringDecryptor.decrypt("")),
                adSettings.d(StringDecryptor.decrypt("")),
                ocl);
    }

    private void showExitDialog() {
        String title = defaultTitle;
        String message = defaultMessage;
        String positiveText = defaultPositive;
        String negativeText = defaultNegative;

        // Each text falls back to its own default on its own, so a record with only a title still
        // gets the default buttons.
        i adSettings = settings.get(StringDecryptor.decrypt(""));
        if (adSettings != null) {
            title = adSettings.d(StringDecryptor.decrypt(""));
            // Using defaultTitle if the above value is null or empty
            if (TextUtils.isEmpty(title)) {
                title = defaultTitle;
            }

            message = adSettings.d(StringDecryptor.decrypt(""));
            // Using defaultMessage if the above value is null or empty
            if (TextUtils.isEmpty(message)) {
                message = defaultMessage;
            }

            positiveText = adSettings.d(StringDecryptor.decrypt(""));
            // Using defaultPositive if the above value is null or empty
            if (TextUtils.isEmpty(positiveText)) {
                positiveText = defaultPositive;
            }

            negativeText = adSettings.d(StringDecryptor.decrypt(""));
            // Using defaultNegative if the above value is null or empty
            if (TextUtils.isEmpty(negativeText)) {
                negativeText = defaultNegative;
            }
        }

        showDialog(title, message, positiveText, negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the negative button acts: it records an event and then verifies or
                // finishes. Other buttons just dismiss the dialog.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    updateTracking(StringDecryptor.decrypt(""), null);

                    verifyOrFinish();
                }
            }
        });
    }

    @Override
    public void l(d view, final com.vungle.warren.ui.state.a_2 state) {
        // Reset for each bound view so that m can report a focus loss for this view.
        closeHandled.set(false);

        this.view = view;
        this.view.setPresenter(this);

        if (eventListener != null) {
            eventListener.a(StringDecryptor.decrypt(""), advertisement.o(), adRecord.d());
        }

        // Flag bits are applied only when the value is positive. For example, 3 sets both muted
        // and closeAllowed, while 0 or a negative value keeps the current values.
        int flags = advertisement.d().b();
        if (flags > 0) {
            muted = (flags & 1) == 1;
            closeAllowed = (flags & 2) == 2;
        }

        int requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        int adConfigOrientation = advertisement.d().e();
        // Config value 3 defers to the ad's own orientation: 0 maps to portrait, 1 to landscape
        // and any other value to unspecified. Config values 0 and 1 map directly, and anything
        // else keeps the sensor default.
        if (adConfigOrientation == 3) {
            int adOrientation = advertisement.u();
            if (adOrientation == 0) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
            } else if (adOrientation == 1) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            }
        } else if (adConfigOrientation == 0) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        } else if (adConfigOrientation == 1) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        }

        Log.d(TAG, StringDecryptor.decrypt("") + requestedOrientation);

        view.setOrientation(requestedOrientation);


        setupAd(state);
    }

    /**
     * Needs a non-null event and a tracking record created by setupAd. For the special progress
     * event, value must parse as an int (null or non-numeric throws NumberFormatException); it is
     * stored and saved without being appended as an event.
     */
    public void updateTracking(String event, String value) {
        if (event.equals(StringDecryptor.decrypt(""))) {
            progressValue = Integer.parseInt(value);
            trackingEvent.m(progressValue);
            repository.f0(trackingEvent, saveCallback);
            return;
        }

        // these events are also reported to the ad's tracking urls
        int hashCode = event.hashCode();
        boolean reported = (hashCode == 3363353 && event.equals(StringDecryptor.decrypt("")))
                || (hashCode == -840405966 && event.equals(StringDecryptor.decrypt("")))
                || (hashCode == 1370606900 && event.equals(StringDecryptor.decrypt("")));
        if (reported) {
            reportStore.b(advertisement.B(event));
        }

        // Every other event is appended with the current time in milliseconds and the record is
        // saved.
        trackingEvent.f(event, value, System.currentTimeMillis());
        repository.f0(trackingEvent, saveCallback);
    }

    @Override
    public void c(String codeLocation, boolean sendUpdate) {
        // Ignored until a tracking record exists; unlike recordAndContinue, it notifies no error.
        if (trackingEvent != null) {
            trackingEvent.g(codeLocation);
            repository.f0(trackingEvent, saveCallback);
            VungleLogger.c(a_2.class.getSimpleName() + StringDecryptor.decrypt(""), codeLocation);
        }
    }

    @Override
    public void d(int time, float duration) {
        // time is unused; the duration is truncated to an int before formatting, so 15.9 becomes
        // 15.
        updateTracking(StringDecryptor.decrypt(""), String.format(Locale.ENGLISH, StringDecryptor.decrypt(""), (int) duration));
    }

    @Override
    public void e(com.vungle.warren.ui.state.a_2 state) {
        // A null state changes nothing. Keys that are missing keep the current field values
        // because those values serve as the defaults.
        if (state == null) {
            return;
        }

        boolean ctaClick =
                state.getBoolean(KEY_CTA_CLICKED, false);
        if (ctaClick) {
            ctaClicked.set(true);
        }

        assetReady = state.getBoolean(KEY_ASSET_READY, assetReady);
        muted = state.getBoolean(KEY_MUTED, muted);
        videoPosition = state.getInt(KEY_VIDEO_POSITION, videoPosition);
    }

    @Override
    public void f(com.vungle.warren.ui.state.a_2 state) {
        if (state == null) {
            return;
        }

        // Saves the record before writing its id, so a restored id refers to up-to-date data.
        repository.f0(trackingEvent, saveCallback);

        state.a(KEY_TRACKING_EVENT, trackingEvent == null ? null : trackingEvent.c());

        state.b(KEY_CTA_CLICKED, ctaClicked.get());

        state.b(KEY_ASSET_READY, assetReady);

        state.b(KEY_MUTED, muted);

        // Takes the live position from the view when view.c() is true, otherwise the last position
        // saved by k or m.
        state.c(KEY_VIDEO_POSITION, view != null && view.c() ? view.getVideoPosition() : videoPosition);
    }

    @Override
    public boolean g(WebView view, boolean isUrlError) {
        // Any web-view error aborts with code 31; returning true reports the error as handled.
        abortWithError(31);
        VungleLogger.c(a_2.class.getSimpleName() + StringDecryptor.decrypt(""), new VungleException(31).getLocalizedMessage());
        return true;
    }

    @Override
    public void h() {
        openCallToAction();
    }

    /**
     * Returns true only when the ad finished here. Cases in order: assets ready finishes the ad;
     * closing not yet allowed refuses; adRecord.k() with at most 75 percent watched shows the exit
     * dialog; otherwise an event is recorded, then the assets are verified (false) or the ad
     * finishes (true). For example, 75 percent shows the dialog and 76 percent proceeds.
     */
    @Override
    public boolean i() {
        if (assetReady) {
            finishAd();
            return true;
        }

        // check if close is allowed
        if (!closeAllowed) {
            return false;
        }

        // check if skippable
        if (adRecord.k() && percentWatched <= 75) {
            // user shouldn't be able to skip
            showExitDialog();

            return false;
        }

        // we will finish ad
        updateTracking(StringDecryptor.decrypt(""), null);

        if (advertisement.E()) {
            // wait for assets from disk
            verifyAssets();
        } else {
            finishAd();
            return true;
        }

        return false;
    }

    @Override
    public void j() {
        webView.c(true);
        view.p();
    }

    @Override
    public void k(int position, float progressPercentage) {
        // update component
        percentWatched = (int) ((position / progressPercentage) * 100f);
        videoPosition = position;
        countdown.d();

        if (eventListener != null) {
            eventListener.a(StringDecryptor.decrypt("") + percentWatched, null, adRecord.d());
        }

        if (eventListener != null && position > 0 && !firstFrameSent) {
            firstFrameSent = true;
            eventListener.a(StringDecryptor.decrypt(""), null, adRecord.d());
            if (impressionUrls != null) {
                reportStore.b(impressionUrls);
            }
        }

        // update event
        updateTracking(StringDecryptor.decrypt(""), String.format(Locale.ENGLISH, StringDecryptor.decrypt(""), position));

        // Only an exact 100 takes this path; the method does not return here, so the saves and the
        // queue loop below still run.
        if (percentWatched == 100) {
            if (progressEvents.peekLast() != null && progressEvents.peekLast().b() == 100) {
                reportStore.b(progressEvents.pollLast().c());
            }
            verifyOrFinish();
        }

        trackingEvent.h(videoPosition);
        repository.f0(trackingEvent, saveCallback);

        // Posts every head entry whose b() is strictly below percentWatched. With entries 25, 50
        // and 75 and 60 percent watched, 25 and 50 are posted and 75 stays; an entry of 50 waits
        // until 51.
        while (progressEvents.peek() != null && percentWatched > progressEvents.peek().b()) {
            reportStore.b(progressEvents.poll().c());
        }

        i adSettings = settings.get(StringDecryptor.decrypt(""));
        // getAndSet comes last in the condition, so the once-only flag is claimed only when every
        // other check already passed.
        if ((adRecord.k() && percentWatched > 75) && adSettings != null && adSettings.a(StringDecryptor.decrypt(""))
                && !ctaClicked.getAndSet(true)) {
            JsonObject object = new JsonObject();
            object.add(StringDecryptor.decrypt(""), new JsonPrimitive(adRecord.d()));
            object.add(StringDecryptor.decrypt(""), new JsonPrimitive(advertisement.h()));
            object.add(StringDecryptor.decrypt(""), new JsonPrimitive(trackingEvent.b()));
            object.add(StringDecryptor.decrypt(""), new JsonPrimitive(trackingEvent.d()));
            reportStore.c(object);
        }
    }

    @Override
    public void m(int flags) {
        // Bit 1 means focus was gained and bit 2 that it was lost; the position is saved and the
        // video paused in every case.
        countdown.c();

        // bit 1: focus gained, bit 2: focus lost
        boolean gainedFocus = (flags & 1) != 0;

        int lostFocue = (flags & 2);
        boolean focusLost = lostFocue != 0;

        view.k();

        if (view.c()) {
            videoPosition = view.getVideoPosition();
            view.pauseVideo();
        }

        // Flags 0 or 1, or 3 with the assets ready, send a command to the view; flags 3 also send
        // it when the assets are not ready. Only flags 2 alone reach the permanent-loss branch,
        // which runs once per bound view.
        if (gainedFocus || !focusLost) {
            if (assetReady || focusLost) {
                String command = StringDecryptor.decrypt("");
                view.i(command);
            }
        } else if (!closeHandled.getAndSet(true)) {
            // focus lost for good: report it only once
            updateTracking(StringDecryptor.decrypt(""), null);

            executor.a();
            if (eventListener != null) {
                eventListener.a(StringDecryptor.decrypt(""), trackingEvent.e() ? StringDecryptor.decrypt("") : null, adRecord.d());
            }
        }
    }

    @Override
    public boolean n(String codeLocation) {
        // Always returns false after recording the location and deciding whether to verify the
        // assets or close the view.
        recordAndContinue(codeLocation);
        VungleLogger.c(a_2.class.getSimpleName() + StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + codeLocation);
        return false;
    }

    @Override
    public void o(boolean enableSound) {
        // Stores the flag as given and records one of two events depending on its value.
        muted = enableSound;
        if (enableSound) {
            updateTracking(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        } else {
            updateTracking(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }
    }

    @Override
    public void p() {
        view.f(EXTERNAL_URL, new com.vungle.warren.ui.f(eventListener, adRecord));
    }

    /**
     * Calls a() on any pending asset check, handles the flags as in m, then calls view.o(0L).
     */
    @Override
    public void q(int flag) {
        if (verifyTask != null) {
            verifyTask.a();
        }

        m(flag);

        view.o(0L);
    }

    @Override
    public void r(WebView view, WebViewRenderProcess webViewRenderProcess) {
        abortWithError(32);
        VungleLogger.c(a_2.class.getSimpleName() + StringDecryptor.decrypt(""), new VungleException(32).getLocalizedMessage());
    }

    @Override
    public void s(com.vungle.warren.ui.g.b_2.a_2 eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void start() {
        // Requires setupAd to have created countdown; if view.h() is false, it reports error 31
        // and finishes.
        countdown.b();

        if (!view.h()) {
            reportAndFinish(31);
            VungleLogger.c(a_2.class.getSimpleName() + StringDecryptor.decrypt(""), new VungleException(31).getLocalizedMessage());
            return;
        }

        view.n();
        view.b();

        i adSettings = settings.get(StringDecryptor.decrypt(""));
        // A valid settings record takes priority: the dialog is shown, and its click handler calls
        // start again.
        if (isValidSettings(adSettings)) {
            showConfirmDialog(adSettings);

            return;
        }

        // With the assets ready, nothing is played; the assets are verified again only when the
        // view has no website URL.
        if (assetReady) {
            if (hasNoWebsite()) {
                verifyAssets();
            }

            return;
        }

        // Skipped when view.c() or view.a() is true, so a repeated start does not hand the file to
        // the view again.
        if (view.c() || view.a()) {
            return;
        }

        final File webOrVideoFile = new File(assetDir.getPath() + File.separator + StringDecryptor.decrypt(""));
        view.g(webOrVideoFile, muted, videoPosition);

        // A positive delay enables closing once the delay has passed; zero or less enables it
        // immediately. In both cases view.l() is called only while the assets are not ready.
        int checkpoint = advertisement.x(adRecord.k());
        if (checkpoint > 0) {
            executor.b(new Runnable() {
                @Override
                public void run() {
                    // close button shows up once the delay has passed, unless the assets are ready
                    com.vungle.warren.ui.h.a_2.this.closeAllowed = true;
                    if (!com.vungle.warren.ui.h.a_2.this.assetReady) {
                        com.vungle.warren.ui.h.a_2.this.view.l();
                    }
                }
            }, checkpoint);
        } else {
            closeAllowed = true;
            view.l();
        }
    }

    @Override
    public void t(String command) {
        // The hash comparison is only a cheap precheck before equals. One command finishes the ad,
        // one opens the call to action and then finishes, one is accepted without action, and any
        // other is logged and rejected with IllegalArgumentException.
        int hashCode = command.hashCode();
        if (hashCode == 94756344 && command.equals(StringDecryptor.decrypt(""))) {
            finishAd();
        } else if (hashCode == 1427818632 && command.equals(StringDecryptor.decrypt(""))) {
            openCallToAction();
            finishAd();
        } else if (hashCode == -314498168 && command.equals(StringDecryptor.decrypt(""))) {
            // known command without an action here
        } else {
            VungleLogger.c(a_2.class.getSimpleName() + StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            throw new IllegalArgumentException(StringDecryptor.decrypt("") + command);
        }
    }
}
