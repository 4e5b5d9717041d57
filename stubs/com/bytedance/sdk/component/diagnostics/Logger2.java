// Stand-in for the ad SDK's network log switch (not served): a log level and one-line logs at or above it.
package com.bytedance.sdk.component.diagnostics;

import android.util.Log;

public class Logger2 {
    public enum Level {
        DEBUG, INFO, WARN, ERROR, OFF
    }

    private static Level level = Level.OFF;

    public static void setLevel(Level newLevel) {
        level = newLevel;
    }

    public static void log(String tag, String msg) {
        if (level == Level.DEBUG) {
            Log.d(tag, msg);
        }
    }
}
