// Stand-in for ironSource's logger manager (not served): one logger that writes tagged lines to logcat.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public class IronSourceLoggerManager extends IronSourceLogger {
    private static final IronSourceLoggerManager instance = new IronSourceLoggerManager();

    public static IronSourceLoggerManager getLogger() {
        return instance;
    }

    @Override
    public void log(IronSourceTag tag, String message, int level) {
        Log.println(level >= 3 ? Log.ERROR : level == 2 ? Log.WARN : Log.INFO, "ironSource " + tag, message);
    }
}
