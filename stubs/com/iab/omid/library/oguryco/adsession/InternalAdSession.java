// Stand-in for OMID (oguryco copy) internal ad session (not served): the state its validators read; nothing in
// this build starts a session of this copy.
package com.iab.omid.library.oguryco.adsession;

import com.iab.omid.library.oguryco.publisher.AdSessionStatePublisher;

public class InternalAdSession {
    private final AdSessionStatePublisher publisher = new AdSessionStatePublisher();
    private boolean started;
    private boolean finished;
    private boolean nativeImpressionOwner;
    private boolean nativeMediaEventsOwner;

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return publisher;
    }

    public boolean f() {
        return started;
    }

    public boolean g() {
        return finished;
    }

    public boolean h() {
        return nativeImpressionOwner;
    }

    public boolean i() {
        return nativeMediaEventsOwner;
    }
}
