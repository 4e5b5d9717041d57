// Stand-in for OMID (adcolony copy) internal ad session (not served): the state its validators read; nothing in
// this build starts a session of this copy.
package com.iab.omid.library.adcolony.adsession;

import com.iab.omid.library.adcolony.publisher.AdSessionStatePublisher;

public class a_2 {
    private final AdSessionStatePublisher publisher = new AdSessionStatePublisher();
    private boolean started;
    private boolean finished;
    private boolean nativeImpressionOwner;
    private boolean nativeMediaEventsOwner;

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return publisher;
    }

    public boolean g() {
        return started;
    }

    public boolean h() {
        return finished;
    }

    public boolean i() {
        return nativeImpressionOwner;
    }

    public boolean j() {
        return nativeMediaEventsOwner;
    }
}
