// Stand-in for the AppLovin SDK session start-up step (not served): counts the sessions started.
package com.applovin.impl.sdk;

public class SessionTracker {
    private int sessions;

    public synchronized void a() {
        sessions++;
    }
}
