// Stand-in for myTarget internal logger (not served): writes the line to android.util.Log.
package com.my.target;

import android.util.Log;

public class Logger2 {
    public static void error(String message) {
        Log.e("MyTarget", String.valueOf(message));
    }

    public static void log(String message) {
        Log.i("MyTarget", String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d("MyTarget", String.valueOf(message));
    }
}
