// Stand-in for the ad SDK's internal log helper (not served): writes each call as one line to android.util.Log when debug is on.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class LogUtils {
    private static boolean debug = false;

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isDebugEnabled() {
        return debug;
    }

    static void write(int level, Object... args) {
        if (!debug || args == null || args.length == 0) {
            return;
        }
        String tag = String.valueOf(args[0]);
        StringBuilder sb = new StringBuilder();
        Throwable error = null;
        for (int i = 1; i < args.length; i++) {
            if (args[i] instanceof Throwable && i == args.length - 1) {
                error = (Throwable) args[i];
            } else {
                sb.append(args[i]);
            }
        }
        if (args.length == 1) {
            sb.append(tag);
        }
        String msg = error == null ? sb.toString() : sb + "\n" + Log.getStackTraceString(error);
        Log.println(level, tag, msg);
    }

    public static void log(Object... args) { write(Log.DEBUG, args); }
    public static void d(Object... args) { write(Log.DEBUG, args); }
    public static void debug(Object... args) { write(Log.DEBUG, args); }
    public static void debugFormat(Object... args) { write(Log.DEBUG, args); }
    public static void debugMessage(Object... args) { write(Log.DEBUG, args); }
    public static void logDebug(Object... args) { write(Log.DEBUG, args); }
    public static void i(Object... args) { write(Log.INFO, args); }
    public static void info(Object... args) { write(Log.INFO, args); }
    public static void infoWithError(Object... args) { write(Log.INFO, args); }
    public static void warn(Object... args) { write(Log.WARN, args); }
    public static void e(Object... args) { write(Log.ERROR, args); }
    public static void error(Object... args) { write(Log.ERROR, args); }
    public static void logError(Object... args) { write(Log.ERROR, args); }
    public static void logException(Object... args) { write(Log.ERROR, args); }
    public static void logThrowable(Object... args) { write(Log.ERROR, args); }
}
