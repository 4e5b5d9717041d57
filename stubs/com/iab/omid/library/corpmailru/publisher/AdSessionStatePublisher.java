// Stand-in for OMID (corpmailru copy) session state publisher (not served): holds the ad and media event objects made for a session.
package com.iab.omid.library.corpmailru.publisher;

public class AdSessionStatePublisher {
    private Object events;
    private Object mediaEvents;

    public Object getEvents() {
        return events;
    }

    public Object getData() {
        return mediaEvents;
    }

    public void setEvents(Object events) {
        this.events = events;
    }

    public void setMediaEvents(Object mediaEvents) {
        this.mediaEvents = mediaEvents;
    }
}
