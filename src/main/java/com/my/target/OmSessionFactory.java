/*
 * Builds and tracks Open Measurement ad sessions for a video banner. The static helpers pick an
 * HTML context for an HTML display creative shown in a WebView and a native context otherwise,
 * then turn that context into a session, logging and returning null on failure. SessionPoller
 * re-posts itself on the main thread every seven seconds and finishes its session once the owning
 * factory has been garbage collected. calculateQuartile maps playback position to a quarter index.
 */
package com.my.target;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import com.beldetec.vpn.StringDecryptor;
import com.iab.omid.library.corpmailru.adsession.AdEvents;
import com.iab.omid.library.corpmailru.adsession.AdSession;
import com.iab.omid.library.corpmailru.adsession.AdSessionConfiguration;
import com.iab.omid.library.corpmailru.adsession.AdSessionContext;
import com.iab.omid.library.corpmailru.adsession.CreativeType;
import com.iab.omid.library.corpmailru.adsession.ImpressionType;
import com.iab.omid.library.corpmailru.adsession.Owner;
import com.iab.omid.library.corpmailru.adsession.Partner;
import com.iab.omid.library.corpmailru.adsession.media.MediaEvents;
import com.my.target.common.models.VideoData;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OmSessionFactory {

    /**
     * Bound to the main looper, so every poller run is posted onto the UI thread whatever thread
     * posts it; one handler is shared by all instances.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final AtomicBoolean activated = new AtomicBoolean();

    public final BannerAd<VideoData> videoData;
    public final CreativeType creativeType;
    public final OmData config;

    public AdSession adSession;
    public AdEvents adEvents;
    public MediaEvents mediaEvents;

    public SessionPoller sessionPoller;
    public boolean impressionSent;

    /**
     * Starts at -1, the same value calculateQuartile returns when no quarter applies.
     */
    public int lastProgressEvent = -1;
    public float volume = 1f;
    public boolean fullscreen = false;

    public OmSessionFactory(CreativeType creativeType, OmData config, BannerAd<VideoData> videoData) {
        this.creativeType = creativeType;
        this.config = config;
        this.videoData = videoData;
    }

    public interface OmSdkPartnerHolder {
        /**
         * Created once, when the holder interface is initialised on first read of this field, and
         * shared by every HTML session context after that.
         */
        Partner partner = Partner.createPartner(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    }

    // Keeps the session alive while its owner exists; finishes it once the owner is collected.
    public static class SessionPoller implements Runnable {
        public final AdSession adSession;
        /**
         * Held weakly so the poller never keeps its owner alive; a cleared reference is the signal
         * to finish the session.
         */
        public final WeakReference<OmSessionFactory> ownerRef;

        public SessionPoller(OmSessionFactory owner, AdSession adSession) {
            ownerRef = new WeakReference<>(owner);
            this.adSession = adSession;
        }

        @Override
        public void run() {
            if (ownerRef.get() == null) {
                Logger2.log(StringDecryptor.decrypt(""));
                adSession.finish();
                return;
            }

            // A run only re-posts itself while the owner is reachable, so polling continues every
            // 7000 ms until the owner is collected.
            mainHandler.postDelayed(this, 7000);
        }
    }

    /**
     * Returns 0 to 4 for the quarter reached. For example, position 30 of duration 60 gives 0.5,
     * which is not below 0.5 but is below 0.75, so it returns 2. Zero duration or a negative ratio
     * gives -1, and a position at or past the end gives 4.
     */
    public static int calculateQuartile(float position, float duration) {
        if (duration == 0) {
            return -1;
        }

        float quartile = position / duration;

        if (MathUtils.compare(quartile, 0) < 0) {
            return -1;
        }

        if (MathUtils.compare(quartile, 0.25f) < 0) {
            return 0;
        }

        if (MathUtils.compare(quartile, 0.5f) < 0) {
            return 1;
        }

        if (MathUtils.compare(quartile, 0.75f) < 0) {
            return 2;
        }

        if (MathUtils.compare(quartile, 1f) < 0) {
            return 3;
        }

        return 4;
    }

    public static AdSession createAdSession(AdSessionContext context, CreativeType type, boolean withMediaEvents) {
        // Media events are owned natively only when requested; otherwise no side reports them.
        Owner mediaEventsOwner = withMediaEvents ? Owner.NATIVE : Owner.NONE;
        Owner impressionOwner = Owner.NATIVE;

        try {
            // The impression is counted when rendering begins and is reported natively. The final
            // argument leaves verification scripts unisolated.
            AdSessionConfiguration config = AdSessionConfiguration.createAdSessionConfiguration(
                    type,
                    ImpressionType.BEGIN_TO_RENDER,
                    impressionOwner,
                    mediaEventsOwner,
                    false
            );
            return AdSession.createAdSession(config, context);
        } catch (Throwable t) {
            Logger2.log(StringDecryptor.decrypt("") + t.getMessage());
            return null;
        }
    }

    public static AdSessionContext createSessionContext(View view, CreativeType creativeType, OmData config) {
        // Only an HTML display creative inside a WebView gets an HTML context; any other view or
        // creative type uses the native context.
        if (creativeType == CreativeType.HTML_DISPLAY && view instanceof WebView) {
            return createHtmlSessionContext((WebView) view, config);
        }

        return OmSourceProcessor.createNativeContext(config);
    }

    public static AdSessionContext createHtmlSessionContext(WebView webView, OmData config) {
        String message;
        if (webView != null) {
            try {
                return AdSessionContext.createHtmlAdSessionContext(OmSdkPartnerHolder.partner, webView,
                        config.contentUrl, config.customReferenceData);
            } catch (Throwable t) {
                message = StringDecryptor.decrypt("") + t.getMessage();
            }
        } else {
            message = StringDecryptor.decrypt("");
        }

        // Both failure paths, a null WebView or a throw, reach this single log and return null.
        Logger2.log(message);
        return null;
    }

}
