// Stand-in for OMID (appodeal copy) session state publisher (not served): the ad and media event objects of a session; no
// session of this copy is started in this build, so there are none.
package com.iab.omid.library.appodeal.publisher;

public class AdSessionStatePublisher {
    private Object events;
    private Object mediaEvents;

    public Object c() {
        return events;
    }

    public Object d() {
        return mediaEvents;
    }
}
