// Stand-in for the AppLovin event service (not served): events reach no tracking server here; the app-open event is only logged.
package com.applovin.impl.sdk;

public class EventServiceImpl {
    public void maybeTrackAppOpenEvent() {
        w.f("EventService", "App open not tracked: no server");
    }
}
