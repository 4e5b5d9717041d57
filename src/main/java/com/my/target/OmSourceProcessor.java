/*
 * Wraps one ad's Open Measurement session and forwards ad and playback events to it. create()
 * activates the OM SDK at most once per process and picks a creative type; startSession() then
 * builds the context and session, registers the view and obstructions, creates the event objects,
 * starts the session and reports it loaded. The playback callbacks only reach the SDK once
 * startSession has created mediaEvents, which happens only when videoData is non-null. Every SDK
 * call is wrapped so a thrown error is logged rather than propagated. A SessionPoller checks every
 * 7 seconds on the main thread and finishes the session if this processor was garbage collected;
 * finishSession() cancels that poller and finishes the session itself.
 */
package com.my.target;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.beldetec.vpn.StringDecryptor;
import com.iab.omid.library.corpmailru.Omid;
import com.iab.omid.library.corpmailru.adsession.AdSessionContext;
import com.iab.omid.library.corpmailru.adsession.CreativeType;
import com.iab.omid.library.corpmailru.adsession.Partner;
import com.iab.omid.library.corpmailru.adsession.VerificationScriptResource;
import com.my.target.common.models.VideoData;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import android.text.TextUtils;
import com.iab.omid.library.corpmailru.adsession.AdEvents;
import com.iab.omid.library.corpmailru.adsession.AdSession;
import com.iab.omid.library.corpmailru.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.corpmailru.adsession.media.InteractionType;
import com.iab.omid.library.corpmailru.adsession.media.MediaEvents;
import com.iab.omid.library.corpmailru.adsession.media.PlayerState;
import com.iab.omid.library.corpmailru.adsession.media.Position;
import com.iab.omid.library.corpmailru.adsession.media.VastProperties;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import com.iab.omid.library.corpmailru.ScriptInjector;

/**
 * Source processor for Open Measurement.
 */
public final class OmSourceProcessor {

    /**
     * Static and bound to the main looper, so pollers and finishers from every instance run on the
     * UI thread through this one handler.
     */
    @NonNull
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Last volume reported to the SDK. start() sends it as the initial volume, and onVolumeChanged
     * compares new values against it.
     */
    public float volume = 1f;

    /**
     * Creates and returns OmSourceProcessor instance from data provided in TimedAd.
     *
     * @return OM session instance or null if error occurred.
     */
    @Nullable
    public static OmSourceProcessor create(@NonNull TimedAd timedAd, int format, @NonNull BannerAd<VideoData> banner, @NonNull Context context) {
        // Without OM data no processor is built and activation is not attempted.
        OmData omData = timedAd.getOmData();
        if(omData ==null) return null;

        // compareAndSet lets only the first caller try activation. If that attempt throws, the
        // flag stays true, so later calls skip activation and reach the isActive check instead.
        if (activated.compareAndSet(false, true)) {
            try {
                Logger2.log(StringDecryptor.decrypt(""));
                Omid.activate(context);
            } catch (Throwable th) {
                Logger2.log(StringDecryptor.decrypt("") + th.getMessage());
                return null;
            }
        }

        // Checked on every call, because activation may have failed or been done by another
        // caller.
        if (Omid.isActive()) {
            CreativeType creativeType;
            // Maps the numeric format to an OM creative type, e.g. 3 gives VIDEO; any unlisted
            // value such as 0 or 5 gives DEFINED_BY_JAVASCRIPT.
            switch (format) {
                case 1:
                    creativeType = CreativeType.HTML_DISPLAY;
                    break;
                case 2:
                    creativeType = CreativeType.NATIVE_DISPLAY;
                    break;
                case 3:
                    creativeType = CreativeType.VIDEO;
                    break;
                case 4:
                    creativeType = CreativeType.AUDIO;
                    break;
                default:
                    creativeType = CreativeType.DEFINED_BY_JAVASCRIPT;
                    break;
            }
            return new OmSourceProcessor(creativeType, omData, banner);
        } else {
            Logger2.log(StringDecryptor.decrypt(""));
            return null;
        }
    }

    /**
     * Process-wide flag shared by all instances; it is set before activation runs, not after it
     * succeeds.
     */
    public static final AtomicBoolean activated = new AtomicBoolean();

    @Nullable
    public static AdSessionContext createNativeContext(@NonNull OmData omData) {
        String errorDetail = null;
        // Null or empty verifications yield null or an empty list, and both end in the logged null
        // result below.
        List<VerificationScriptResource> resources = createVerificationResources(omData.verifications);

        // The list is also empty when every verification entry failed to parse, since bad entries
        // are dropped rather than reported.
        if (resources == null || resources.isEmpty()) {
            errorDetail = StringDecryptor.decrypt("");
        } else {
            try {
                return AdSessionContext.createNativeAdSessionContext(
                        OmSdkPartnerHolder.partner, StringDecryptor.decrypt(""), resources, omData.contentUrl, omData.customReferenceData);
            } catch (Throwable th) {
                errorDetail = StringDecryptor.decrypt("") + th.getMessage();
            }
        }
        Logger2.log(errorDetail);
        return null;
    }

    /**
     * Partner instance used for OM sessions.
     */
    public interface OmSdkPartnerHolder {

        /**
         * Built once, when the interface's constant is first initialised, and then reused for
         * every native session context.
         */
        @NonNull
        Partner partner = Partner.createPartner(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    }

  /**
   * "safe" method instead of {@link ScriptInjector#injectScriptContentIntoHtml(String, String)}
   */
  public static String injectScriptIntoHtml(String content) {
    // Null or empty HTML returns null without calling the injector, so callers must handle null
    // for both this case and injection failure.
    if (TextUtils.isEmpty(content)) {
      return null;
    }

    try {
      return ScriptInjector.injectScriptContentIntoHtml(StringDecryptor.decrypt(""), content);
    } catch (Throwable t) {
      Logger2.log(StringDecryptor.decrypt("") + t.getMessage());
    }
    return null;
  }


    @NonNull
    public final CreativeType creativeType;
    @NonNull
    public final OmData config;
    @Nullable
    public final BannerAd<VideoData> videoData;

    @Nullable
    public AdEvents adEvents;
    @Nullable
    public MediaEvents mediaEvents;
    @Nullable
    public AdSession adSession;
    @Nullable
    public SessionPoller sessionPoller;

    /**
     * Guards sendImpression so the impression is reported at most once per processor.
     */
    public boolean impressionSent;
    /**
     * Starts at -1 so that quartile 0 (start) counts as forward progress on the first onProgress
     * call.
     */
    public int lastProgressEvent = -1;
    public boolean fullscreen = false;

    public OmSourceProcessor(@NonNull CreativeType creativeType, @NonNull OmData config, @Nullable BannerAd<VideoData> videoData) {
        this.creativeType = creativeType;
        this.config = config;
        this.videoData = videoData;
    }

    /**
     * Returns null for null input; otherwise a list in input order holding only the entries that
     * converted without error.
     */
    public static List<VerificationScriptResource> createVerificationResources(List<TrackingPoint> verificationParams) {
        if (verificationParams == null) {
            return null;
        }

        final List<VerificationScriptResource> verificationScriptResources = new ArrayList<>();
        VerificationScriptResource verificationScriptResource;

        for (TrackingPoint tp : verificationParams) {

            try {
                // A malformed URL throws here and is caught below, so that single entry is skipped
                // and the loop continues.
                final URL url = new URL(tp.url);
                final String v = tp.vendorKey;
                final String p = tp.params;
                // Parameters are attached only when both vendor key and params are non-empty; e.g.
                // a vendor key with empty params produces a resource without parameters.
                if (TextUtils.isEmpty(v) || TextUtils.isEmpty(p)) {
                    verificationScriptResource = VerificationScriptResource.createVerificationScriptResourceWithoutParameters(url);
                } else {
                    verificationScriptResource = VerificationScriptResource.createVerificationScriptResourceWithParameters(v, url, p);
                }
            } catch (Throwable e) {
                Logger2.log(StringDecryptor.decrypt("") + e.getMessage());
                verificationScriptResource = null;
            }

            if (verificationScriptResource != null) {
                verificationScriptResources.add(verificationScriptResource);
            }
        }

        return verificationScriptResources;
    }

    public static void addObstruction(@NonNull FriendlyObstruction fo, @NonNull AdSession adSession) {
        try {
            final FriendlyObstructionPurpose purpose;
            // Index 0 is a close button, 1 video controls, 2 not visible; any other index is
            // reported as OTHER.
            switch (fo.index) {
                case 0:
                    purpose = FriendlyObstructionPurpose.CLOSE_AD;
                    break;
                case 1:
                    purpose = FriendlyObstructionPurpose.VIDEO_CONTROLS;
                    break;
                case 2:
                    purpose = FriendlyObstructionPurpose.NOT_VISIBLE;
                    break;
                default:
                    purpose = FriendlyObstructionPurpose.OTHER;
                    break;
            }

            // Failures, such as an invalid view or a finished session, are logged and skipped, so
            // one bad obstruction does not stop the others.
            adSession.addFriendlyObstruction(fo.view, purpose, " ");

        } catch (Throwable e) {
            Logger2.log(StringDecryptor.decrypt("") + e.getMessage());
        }
    }

    public void finishSession() {
        Logger2.log(StringDecryptor.decrypt(""));
        // Cleared first, so sendImpression becomes a no-op even when no session exists;
        // mediaEvents is left as is.
        adEvents = null;
        if (adSession == null) {
            Logger2.log(StringDecryptor.decrypt(""));
            return;
        }
        SessionPoller sessionPoller = this.sessionPoller;
        if (sessionPoller != null) {
            // Cancels the pending 7-second check before finishing here, so the poller neither
            // re-arms nor acts on this session afterwards.
            sessionPoller.ownerRef.clear();
            mainHandler.removeCallbacks(this.sessionPoller);
            this.sessionPoller = null;
        }
        try {
            adSession.finish();
            // The finisher only logs the session after 7 seconds, keeping a reference to it until
            // then.
            mainHandler.postDelayed(new SessionFinisher(adSession), 7000L);
        } catch (Throwable e) {
            Logger2.log(StringDecryptor.decrypt("") + e.getMessage());
        }
    }

    public void onVolumeChanged(float volume) {
        if (mediaEvents == null) {
            return;
        }
        // Equal values are not re-sent; e.g. with the initial 1.0, a call with 1.0 sends nothing,
        // while 0.5 sends and stores 0.5.
        if (MathUtils.compare(volume, this.volume) == 0) {
            return;
        }
        this.volume = volume;
        try {
            mediaEvents.volumeChange(volume);
        } catch (Throwable e) {
            Logger2.log(StringDecryptor.decrypt("") + e.getMessage());
        }
    }

    // 0 - pause, 1 - resume, 2 and 3 - skip, 4 - click
    public void onPlayerEvent(int event) {
        // Read once into a local so the whole switch uses one consistent reference.
        MediaEvents mediaEvents = this.mediaEvents;
        if (mediaEvents == null) {
            return;
        }
        try {
            // Codes follow the comment above; any other code is silently ignored.
            switch (event) {
                case 0:
                    mediaEvents.pause();
                    break;
                case 1:
                    mediaEvents.resume();
                    break;
                case 2:
                case 3:
                    mediaEvents.skipped();
                    break;
                case 4:
                    mediaEvents.adUserInteraction(InteractionType.CLICK);
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            Logger2.log(StringDecryptor.decrypt("") + event
                    + StringDecryptor.decrypt("") + e.getMessage());
        }
    }

    // 0 - start, 1 to 3 - quartiles, 4 - complete
    public final void sendProgressEvent(int quartile, float duration) {
        // No media events means a non-video ad or a session that never got that far, so progress
        // is dropped.
        if (mediaEvents == null) {
            return;
        }
        Logger2.log(StringDecryptor.decrypt("") + quartile + StringDecryptor.decrypt(""));
        try {
            switch (quartile) {
                case 0:
                    // Start carries the duration and the currently stored volume as the player's
                    // initial state.
                    mediaEvents.start(duration, volume);
                    break;
                case 1:
                    mediaEvents.firstQuartile();
                    break;
                case 2:
                    mediaEvents.midpoint();
                    break;
                case 3:
                    mediaEvents.thirdQuartile();
                    break;
                case 4:
                    mediaEvents.complete();
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            Logger2.log(StringDecryptor.decrypt("") + e.getMessage());
        }
    }

    public void registerAdView(View view) {
        AdSession adSession = this.adSession;
        if (adSession == null) {
            return;
        }
        try {
            adSession.registerAdView(view);
        } catch (Throwable e) {
            Logger2.log(StringDecryptor.decrypt("") + e.getMessage());
        }
    }

    public void startSession(View view, FriendlyObstruction... obstructions) {
        // Returns before any session exists if the context cannot be built, leaving adSession
        // unchanged.
        AdSessionContext sessionContext = OmSessionFactory.createSessionContext(view, creativeType, config);
        if (sessionContext == null) {
            Logger2.log(StringDecryptor.decrypt(""));
            return;
        }
        // The last argument tells the factory whether this is a media session, i.e. whether video
        // data is present.
        AdSession session = OmSessionFactory.createAdSession(sessionContext, creativeType, videoData != null);
        // Stored even when null, so a failed creation also clears any earlier session reference.
        this.adSession = session;
        if (session == null) {
            Logger2.log(StringDecryptor.decrypt(""));
            return;
        }
        // Armed before view registration, so the poller stays scheduled even if a later step fails
        // and returns early.
        SessionPoller poller = sessionPoller = new SessionPoller(this, session);
        mainHandler.postDelayed(poller, 7000L);
        for (FriendlyObstruction obstruction : obstructions) {
            addObstruction(obstruction, adSession);
        }

        try {
            Logger2.log(StringDecryptor.decrypt(""));
            // If registration fails the session is never started and adEvents stays null, so
            // impressions and loaded are never sent.
            adSession.registerAdView(view);
        } catch (Throwable e) {
            Logger2.log(StringDecryptor.decrypt("") + e.getMessage());
            return;
        }

        try {
            Logger2.log(StringDecryptor.decrypt(""));
            adEvents = AdEvents.createAdEvents(adSession);
        } catch (Throwable e) {
            Logger2.log(StringDecryptor.decrypt("") + e.getMessage());
            return;
        }

        // Stays null for non-video ads or when media setup throws; then the plain loaded() event
        // is sent instead.
        VastProperties properties = null;
        if (videoData != null) {
            Logger2.log(StringDecryptor.decrypt(""));
            try {
                mediaEvents = MediaEvents.createMediaEvents(adSession);
                final Position position;
                // Maps the media section type, e.g. 2 gives MIDROLL; any unlisted value gives
                // STANDALONE.
                switch (videoData.getMediaSectionType()) {
                    case 1:
                        position = Position.PREROLL;
                        break;
                    case 2:
                        position = Position.MIDROLL;
                        break;
                    case 3:
                        position = Position.POSTROLL;
                        break;
                    default:
                        position = Position.STANDALONE;
                        break;
                }
                // Skippable media passes the close delay as the skip offset; non-skippable media
                // has no offset.
                if (videoData.isAllowClose()) {
                    properties = VastProperties.createVastPropertiesForSkippableMedia(videoData.getAllowCloseDelay(),
                            videoData.isAutoPlay(), position);
                } else {
                    properties = VastProperties.createVastPropertiesForNonSkippableMedia(videoData.isAutoPlay(),
                            position);
                }
            } catch (Throwable e) {
                Logger2.log(StringDecryptor.decrypt("") + e.getMessage());
            }
        }

        try {
            // The event objects are created before start, as the OM SDK expects; a failed start
            // skips the loaded event.
            adSession.start();
        } catch (Throwable e) {
            Logger2.log(StringDecryptor.decrypt("") + e.getMessage());
            return;
        }

        try {
            if (properties != null) {
                // Loaded follows start, and uses the VAST properties when media setup produced
                // them.
                adEvents.loaded(properties);
            } else {
                adEvents.loaded();
            }
        } catch (Throwable e) {
            Logger2.log(StringDecryptor.decrypt("") + e.getMessage());
        }
    }

    public void setFullscreen(boolean fullscreen) {
        MediaEvents mediaEvents = this.mediaEvents;
        if (mediaEvents == null) {
            return;
        }
        // Only real changes are sent; since the field starts false, a first call with false
        // reports nothing.
        if (fullscreen == this.fullscreen) {
            return;
        }
        this.fullscreen = fullscreen;
        try {
            mediaEvents.playerStateChange(fullscreen ? PlayerState.FULLSCREEN : PlayerState.NORMAL);
        } catch (Throwable e) {
            Logger2.log(StringDecryptor.decrypt("") + e.getMessage());
        }
    }

    public void addObstructions(FriendlyObstruction... obstructions) {
        // Without a session the obstructions are dropped, not queued for a later startSession.
        if (adSession == null) {
            return;
        }
        for (FriendlyObstruction obstruction : obstructions) {
            addObstruction(obstruction, adSession);
        }
    }

    // sends each progress event only once and only moving forward
    public void onProgress(float position, float duration) {
        if (mediaEvents == null) {
            return;
        }
        // The factory turns position and duration into a progress index from 0 to 4, matching
        // sendProgressEvent's cases.
        int quartile = OmSessionFactory.calculateQuartile(position, duration);
        int last = this.lastProgressEvent;
        // Only a higher index is sent, so a jump from 0 straight to 2 reports midpoint but never
        // firstQuartile, and seeking backwards reports nothing.
        if (quartile != last && quartile > last) {
            sendProgressEvent(quartile, duration);
            this.lastProgressEvent = quartile;
        }
    }

    public boolean isHtmlDisplay() {
        return creativeType == CreativeType.HTML_DISPLAY;
    }

    public void sendImpression() {
        // impressionSent is set only after a successful call, so a missing adEvents or a thrown
        // error lets a later call try again.
        if (!impressionSent) {
            AdEvents adEvents = this.adEvents;
            if (adEvents != null) {
                try {
                    adEvents.impressionOccurred();
                    impressionSent = true;
                } catch (Throwable e) {
                    Logger2.log(StringDecryptor.decrypt("") + e.getMessage());
                }
            }
        }
    }

    //-------------------------- inner classes------------------------------------------------------------------------------

    /**
     * Friendly obstruction holder
     */
    public static final class FriendlyObstruction {
        @NonNull
        public final View view;
        /**
         * Selects the obstruction purpose in addObstruction.
         */
        public final int index;

        public FriendlyObstruction(@NonNull View view, int index) {
            this.view = view;
            this.index = index;
        }
    }

    /**
     * Finishes the OM session once its owner is no longer reachable
     */
    public static class SessionPoller implements Runnable {

        @NonNull
        public final WeakReference<OmSourceProcessor> ownerRef;
        @NonNull
        public final AdSession adSession;

        public SessionPoller(@NonNull OmSourceProcessor owner, @NonNull AdSession adSession) {
            this.ownerRef = new WeakReference<>(owner);
            this.adSession = adSession;
        }

        @Override
        public void run() {
            // If the owner is gone the session is finished and the poller stops re-arming;
            // otherwise it re-posts itself every 7 seconds indefinitely.
            final OmSourceProcessor owner = ownerRef.get();
            if (owner == null) {
                Logger2.log(StringDecryptor.decrypt(""));
                adSession.finish();
                return;
            }

            // re-arming
            mainHandler.postDelayed(this, 7000);
        }
    }

    /**
     * Logs a finished OM session
     */
    public static class SessionFinisher implements Runnable {

        @Nullable
        public final AdSession session;

        public SessionFinisher(@Nullable AdSession session) {
            this.session = session;
        }

        @Override
        public void run() {
            Logger2.log(StringDecryptor.decrypt("") + session);
        }
    }
}
