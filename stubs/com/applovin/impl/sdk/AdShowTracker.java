// Stand-in for the AppLovin SDK record of the full-screen ad on screen (not served): keeps the ad while it shows.
package com.applovin.impl.sdk;

public class AdShowTracker {
    private Object current;

    public synchronized void a(Object ad) {
        current = ad;
    }

    public synchronized void b(Object ad) {
        if (current == ad) current = null;
    }

    public synchronized void a() {
        current = null;
    }
}
