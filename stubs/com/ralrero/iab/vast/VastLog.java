// Stand-in for the VAST library's log class (not served): writes the message to logcat under the given tag.
package com.ralrero.iab.vast;

import android.util.Log;

public final class VastLog {
    public static void b(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void c(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }

    public static void d(String tag, Throwable throwable) {
        Log.e(tag, "", throwable);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
