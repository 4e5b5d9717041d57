// Stand-in for ironSource network SDK logger (not served): lines go to logcat while logging is enabled.
package com.ironsource.sdk.utils;

import android.util.Log;

public class Logger {
    private static boolean enabled;

    public static void enableLogging(int mode) {
        enabled = mode > 0;
    }

    public static void i(String tag, String message) {
        if (enabled) {
            Log.i(tag, message);
        }
    }

    public static void d(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void e(String tag, String message) {
        if (enabled) {
            Log.e(tag, message);
        }
    }
}
