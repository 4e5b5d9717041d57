// Stand-in for OMID (applovin copy) media events (not served): made before the session starts when native code owns
// media events; each event is checked against the session state and goes nowhere, as no measurement script listens.
package com.iab.omid.library.applovin.adsession.media;

import com.iab.omid.library.applovin.d.e;
import com.iab.omid.library.applovin.adsession.AdSession;
import com.iab.omid.library.applovin.adsession.a_2;

public final class MediaEvents {
    private final a_2 adSession;

    private MediaEvents(a_2 adSession) {
        this.adSession = adSession;
    }

    public static MediaEvents createMediaEvents(AdSession adSession) {
        a_2 session = (a_2) adSession;
        e.a(adSession, "AdSession is null");
        e.g(session);
        e.a(session);
        e.e(session);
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
        // The duration and volume are checked, then dropped; the library sends them with the start
        // event.
        e.c(adSession);
    }

    public void firstQuartile() {
        e.c(adSession);
    }

    public void midpoint() {
        e.c(adSession);
    }

    public void thirdQuartile() {
        e.c(adSession);
    }

    public void complete() {
        e.c(adSession);
    }

    public void pause() {
        e.c(adSession);
    }

    public void resume() {
        e.c(adSession);
    }

    public void bufferStart() {
        e.c(adSession);
    }

    public void bufferFinish() {
        e.c(adSession);
    }

    public void skipped() {
        e.c(adSession);
    }

    public void volumeChange(float mediaPlayerVolume) {
        checkVolume(mediaPlayerVolume);
        e.c(adSession);
    }

    public void playerStateChange(PlayerState playerState) {
        e.a(playerState, "PlayerState is null");
        e.c(adSession);
    }

    public void adUserInteraction(InteractionType interactionType) {
        e.a(interactionType, "InteractionType is null");
        e.c(adSession);
    }
}
