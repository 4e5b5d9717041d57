// Stand-in for the crash SDK's SDK facade state (not served): nothing in this build starts the SDK: no crash has been seen and uploads stay stopped.

package com.ralnevan.insight;

public final class Npth {
    public static boolean hasCrash() {
        return false;
    }

    public static boolean hasCrashWhenJavaCrash() {
        return false;
    }

    public static boolean isStopUpload() {
        return true;
    }
}
