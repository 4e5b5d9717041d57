// Stand-in for the crash SDK's launch timer (not served): a crash within 10 s of the launch counts as a launch crash.
package com.ralnevan.insight.crash;

import com.ralnevan.insight.AppContext;

public final class LaunchTimer {
    public static boolean isInLaunchPeriod(long time) {
        return time - AppContext.getLaunchTime() <= 10000L;
    }
}
