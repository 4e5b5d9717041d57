// Stand-in for OMID (oguryco copy) session state publisher (not served): the ad and media event objects of a session; no
// session of this copy is started in this build, so there are none.
package com.iab.omid.library.oguryco.publisher;

public class AdSessionStatePublisher {
    private Object events;
    private Object mediaEvents;

    private boolean active = true;

    public void setActive(boolean active) {
        this.active = active;
    }

    public Object c() {
        return events;
    }

    public Object d() {
        return mediaEvents;
    }
}
