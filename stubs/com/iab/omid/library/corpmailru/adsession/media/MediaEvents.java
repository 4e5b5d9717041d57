// Stand-in for OMID (corpmailru copy) media events (not served): made before the session starts when native code owns
// media events; each event is checked against the session state and goes nowhere, as no measurement script listens.
package com.iab.omid.library.corpmailru.adsession.media;

import com.iab.omid.library.corpmailru.utils.Validator;
import com.iab.omid.library.corpmailru.adsession.AdSession;
import com.iab.omid.library.corpmailru.adsession.InternalAdSession;

/**
 * Each event method only checks its arguments and the session state, then returns; in OMID, media
 * events send each event on to the session's measurement scripts.
 */
public final class MediaEvents {
    private final InternalAdSession adSession;

    private MediaEvents(InternalAdSession adSession) {
        this.adSession = adSession;
    }

    public static MediaEvents createMediaEvents(AdSession adSession) {
        InternalAdSession session = (InternalAdSession) adSession;
        Validator.checkNotNull(adSession, "AdSession is null");
        Validator.checkSessionAlive(session);
        Validator.checkNotStarted(session);
        Validator.checkPublisherDataUnset(session);
        MediaEvents mediaEvents = new MediaEvents(session);
        session.getAdSessionStatePublisher().setMediaEvents(mediaEvents);
        return mediaEvents;
    }

    private void checkVolume(float volume) {
        if (volume < 0.0f || volume > 1.0f) {
            throw new IllegalArgumentException("Invalid Media volume");
        }
    }

    public void start(float duration, float mediaPlayerVolume) {
        if (duration <= 0.0f) {
            throw new IllegalArgumentException("Invalid Media duration");
        }
        checkVolume(mediaPlayerVolume);
        Validator.checkRunning(adSession);
    }

    public void firstQuartile() {
        Validator.checkRunning(adSession);
    }

    public void midpoint() {
        Validator.checkRunning(adSession);
    }

    public void thirdQuartile() {
        Validator.checkRunning(adSession);
    }

    public void complete() {
        Validator.checkRunning(adSession);
    }

    public void pause() {
        Validator.checkRunning(adSession);
    }

    public void resume() {
        Validator.checkRunning(adSession);
    }

    public void bufferStart() {
        Validator.checkRunning(adSession);
    }

    public void bufferFinish() {
        Validator.checkRunning(adSession);
    }

    public void skipped() {
        Validator.checkRunning(adSession);
    }

    public void volumeChange(float mediaPlayerVolume) {
        checkVolume(mediaPlayerVolume);
        Validator.checkRunning(adSession);
    }

    public void playerStateChange(PlayerState playerState) {
        Validator.checkNotNull(playerState, "PlayerState is null");
        Validator.checkRunning(adSession);
    }

    public void adUserInteraction(InteractionType interactionType) {
        Validator.checkNotNull(interactionType, "InteractionType is null");
        Validator.checkRunning(adSession);
    }
}
