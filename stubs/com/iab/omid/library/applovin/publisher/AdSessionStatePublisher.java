// Stand-in for OMID (applovin copy) session state publisher (not served): holds the ad and media event objects made for a session.
package com.iab.omid.library.applovin.publisher;

public class AdSessionStatePublisher {
    private Object events;
    private Object mediaEvents;

    public Object c() {
        return events;
    }

    public Object d() {
        return mediaEvents;
    }

    public void setEvents(Object events) {
        this.events = events;
    }

    public void setMediaEvents(Object mediaEvents) {
        this.mediaEvents = mediaEvents;
    }
}
