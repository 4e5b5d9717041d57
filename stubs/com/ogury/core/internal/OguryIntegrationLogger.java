// Stand-in for Ogury integration logger (not served): writes debug and error lines to logcat.
package com.ogury.core.internal;

import android.util.Log;

public final class OguryIntegrationLogger {
    private static final String TAG = "OguryIntegration";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
