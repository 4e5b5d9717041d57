// Stand-in for the ad SDK's internal short-named log helper (not served): same lines as LogUtils; a()/c() tell whether debug logging is on.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class l {
    public static boolean a() {
        return LogUtils.isDebug();
    }

    public static boolean c() {
        return LogUtils.isDebug();
    }

    public static void a(Object... args) { LogUtils.write(Log.VERBOSE, args); }
    public static void b(Object... args) { LogUtils.write(Log.DEBUG, args); }
    public static void c(Object... args) { LogUtils.write(Log.INFO, args); }
    public static void d(Object... args) { LogUtils.write(Log.WARN, args); }
    public static void e(Object... args) { LogUtils.write(Log.ERROR, args); }
}
