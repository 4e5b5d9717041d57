// Stand-in for the MRAID library's log class (not served): writes the message to logcat under the given tag.
package com.ralrero.iab.mraid;

import android.util.Log;

public final class c_2 {
    public static void f(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void c(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
