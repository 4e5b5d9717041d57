// Stand-in for the crash SDK's ANR guard (not served): no ANR handling is ever stopped here.
package com.ralnevan.insight.anr;

public final class AnrGuard {
    public static boolean isStopped() {
        return false;
    }
}
