// Stand-in for OMID (corpmailru copy) ad events (not served): one per session, checked against the session state; no
// measurement script listens, so the events go nowhere.
package com.iab.omid.library.corpmailru.adsession;

import com.iab.omid.library.corpmailru.utils.Validator;
import com.iab.omid.library.corpmailru.adsession.media.VastProperties;

public final class AdEvents {
    private final InternalAdSession adSession;

    private AdEvents(InternalAdSession adSession) {
        this.adSession = adSession;
    }

    public static AdEvents createAdEvents(AdSession adSession) {
        InternalAdSession session = (InternalAdSession) adSession;
        Validator.checkNotNull(adSession, "AdSession is null");
        Validator.checkPublisherEventsUnset(session);
        Validator.checkNotFinished(session);
        AdEvents adEvents = new AdEvents(session);
        session.getAdSessionStatePublisher().setEvents(adEvents);
        return adEvents;
    }

    public void impressionOccurred() {
        Validator.checkNotFinished(adSession);
        Validator.checkSessionReady(adSession);
        Validator.checkRunning(adSession);
    }

    public void loaded() {
        Validator.checkNotFinished(adSession);
        Validator.checkSessionReady(adSession);
    }

    /**
     * The properties are checked for null, then dropped; the library sends them with the loaded
     * event.
     */
    public void loaded(VastProperties vastProperties) {
        Validator.checkNotNull(vastProperties, "VastProperties is null");
        Validator.checkNotFinished(adSession);
        Validator.checkSessionReady(adSession);
    }
}
