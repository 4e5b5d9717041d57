// Stand-in for OMID (corpmailru copy) internal ad session (not served): keeps the session state, the ad view and the
// friendly obstructions; no measurement script runs, so events go nowhere.
package com.iab.omid.library.corpmailru.adsession;

import android.view.View;

import com.iab.omid.library.corpmailru.utils.Validator;
import com.iab.omid.library.corpmailru.publisher.AdSessionStatePublisher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class InternalAdSession extends AdSession {
    private final AdSessionConfiguration configuration;
    private final AdSessionContext context;
    private final AdSessionStatePublisher publisher = new AdSessionStatePublisher();
    private final List<View> obstructions = new ArrayList<>();
    private WeakReference<View> adView = new WeakReference<>(null);
    private boolean started;
    private boolean finished;

    InternalAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    @Override
    public void start() {
        // Only the started flag is set, so calling start twice changes nothing; the library's
        // start also begins measurement.
        started = true;
    }

    @Override
    public void finish() {
        if (finished) {
            return;
        }
        finished = true;
        adView.clear();
        obstructions.clear();
    }

    @Override
    public void registerAdView(View view) {
        Validator.checkNotFinished(this);
        Validator.checkNotNull(view, "AdView is null");
        adView = new WeakReference<>(view);
    }

    @Override
    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String detailedReason) {
        if (finished) {
            return;
        }
        Validator.checkNotNull(view, "FriendlyObstruction is null");
        if (detailedReason != null) {
            Validator.checkMaxLength(detailedReason, 50, "FriendlyObstruction has detailed reason over 50 characters in length");
        }
        if (!obstructions.contains(view)) {
            obstructions.add(view);
        }
    }

    @Override
    public void removeAllFriendlyObstructions() {
        if (!finished) {
            obstructions.clear();
        }
    }

    @Override
    public void error(ErrorType errorType, String message) {
        Validator.checkRunning(this);
        Validator.checkNotNull(errorType, "Error type is null");
        Validator.checkNotEmpty(message, "Message is null");
    }

    public View getAdView() {
        return adView.get();
    }

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return publisher;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isReady() {
        return configuration.isNativeImpressionOwner();
    }

    public boolean isAlive() {
        return configuration.isNativeMediaEventsOwner();
    }
}
