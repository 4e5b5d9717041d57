// Stand-in for the crash SDK's crash settings (not served): defaults: not debug, 5 s ANR wait, no counts.
package com.ralnevan.insight.runtime.crash;

public final class CrashSettings {
    private static final CrashSettings instance = new CrashSettings();

    public static CrashSettings getInstance() {
        return instance;
    }

    public boolean isDebugMode() {
        return false;
    }

    public long getDuration() {
        return 5000L;
    }

    public String getSummary() {
        return "";
    }

    public static int getLaunchCount() {
        return 0;
    }

    public static long getSessionTime() {
        return 0L;
    }

    public static int getCount() {
        return 0;
    }

    public static long getTimestamp() {
        return 0L;
    }
}
