// Stand-in for ironSource's log (not served): API and internal channels write to logcat.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    API,
    INTERNAL;

    private String tag() {
        return "ironSource " + name();
    }

    public void verbose(String message) {
        Log.v(tag(), message);
    }

    public void warning(String message) {
        Log.w(tag(), message);
    }

    public void error(String message) {
        Log.e(tag(), message);
    }
}
