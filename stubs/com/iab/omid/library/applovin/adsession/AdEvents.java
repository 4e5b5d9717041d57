// Stand-in for OMID (applovin copy) ad events (not served): one per session, checked against the session state; no
// measurement script listens, so the events go nowhere.
package com.iab.omid.library.applovin.adsession;

import com.iab.omid.library.applovin.d.e;
import com.iab.omid.library.applovin.adsession.media.VastProperties;

public final class AdEvents {
    private final a_2 adSession;

    private AdEvents(a_2 adSession) {
        this.adSession = adSession;
    }

    public static AdEvents createAdEvents(AdSession adSession) {
        a_2 session = (a_2) adSession;
        e.a(adSession, "AdSession is null");
        e.d(session);
        e.b(session);
        AdEvents adEvents = new AdEvents(session);
        session.getAdSessionStatePublisher().setEvents(adEvents);
        return adEvents;
    }

    public void impressionOccurred() {
        e.b(adSession);
        e.f(adSession);
        e.c(adSession);
    }

    public void loaded() {
        e.b(adSession);
        e.f(adSession);
    }

    public void loaded(VastProperties vastProperties) {
        e.a(vastProperties, "VastProperties is null");
        e.b(adSession);
        e.f(adSession);
    }
}
