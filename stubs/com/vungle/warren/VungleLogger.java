// Stand-in for Vungle's logger (not served): debug and error lines go to logcat.
package com.vungle.warren;

import android.util.Log;

public class VungleLogger {
    public enum LoggerLevel {
        CRASH
    }

    public static void b(String tag, String message) {
        Log.d(tag, message);
    }

    public static void c(String tag, String message) {
        Log.e(tag, message);
    }
}
