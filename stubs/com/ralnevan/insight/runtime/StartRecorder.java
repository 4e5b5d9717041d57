// Stand-in for the crash SDK's start recorder (not served): no earlier starts are recorded here.
package com.ralnevan.insight.runtime;

public final class StartRecorder {
    public static String findStartTime(long time, String batchName) {
        return null;
    }

    public static void reset() {
    }
}
