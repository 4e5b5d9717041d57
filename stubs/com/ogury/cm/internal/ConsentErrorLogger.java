// Stand-in for Ogury consent error logger (not served): writes an error line to logcat.
package com.ogury.cm.internal;

import android.util.Log;

public final class ConsentErrorLogger {
    public static void logError(String message) {
        Log.e("OguryConsent", message);
    }
}
