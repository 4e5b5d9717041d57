// Stand-in for myTracker internal time helper (not served; obfuscated twin r0): wall-clock seconds and ms/s conversions.
package com.my.tracker.obfuscated;

public final class TimeUtils {

    public static long currentTime() {
        return System.currentTimeMillis() / 1000;
    }

    public static long now() {
        return currentTime();
    }

    public static long fromMillis(long millis) {
        return millis / 1000;
    }

    public static long toSeconds(long millis) {
        return millis / 1000;
    }

    public static long toMillis(long seconds) {
        return seconds * 1000;
    }
}
