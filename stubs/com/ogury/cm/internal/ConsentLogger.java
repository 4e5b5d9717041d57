// Stand-in for Ogury consent logger (not served): writes a line to logcat.
package com.ogury.cm.internal;

import android.util.Log;

public final class ConsentLogger {
    public static final ConsentLogger INSTANCE = new ConsentLogger();

    private ConsentLogger() {
    }

    public static void log(String message) {
        Log.d("OguryConsent", message);
    }
}
