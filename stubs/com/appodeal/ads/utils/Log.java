// Stand-in for Appodeal internal log helper (not served): writes a caught exception to logcat.
package com.appodeal.ads.utils;

public final class Log {
    public static void log(Throwable throwable) {
        android.util.Log.w("Appodeal", throwable);
    }
}
