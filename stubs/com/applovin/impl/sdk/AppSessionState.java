// Stand-in for the AppLovin SDK app session state (not served): whether the app is paused, and the sessions counted.
package com.applovin.impl.sdk;

public class AppSessionState {
    private volatile boolean paused;
    private volatile long sessions;

    public boolean a() {
        return paused;
    }

    public long b() {
        return sessions;
    }

    public void a(boolean paused) {
        this.paused = paused;
        if (!paused) sessions++;
    }
}
