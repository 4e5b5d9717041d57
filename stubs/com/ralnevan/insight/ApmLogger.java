// Stand-in for the crash SDK's internal error logger (not served): writes the error to logcat (it would report it to the APM server).

package com.ralnevan.insight;

import android.util.Log;

public final class ApmLogger {
    private static final ApmLogger instance = new ApmLogger();

    public static ApmLogger getInstance() {
        return instance;
    }

    public void reportError(String message, Throwable throwable) {
        Log.w("ApmLogger", message, throwable);
    }

    public void error(String message, Throwable throwable) {
        Log.w("ApmLogger", message, throwable);
    }

    public void report(String message, Throwable throwable) {
        Log.w("ApmLogger", message, throwable);
    }
}
