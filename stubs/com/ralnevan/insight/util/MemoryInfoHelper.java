// Stand-in for the crash SDK's memory info helper (not served): the share of available memory, in percent.
package com.ralnevan.insight.util;

import android.app.ActivityManager;

public final class MemoryInfoHelper {
    public static int getMemoryState(ActivityManager.MemoryInfo info) {
        return info.totalMem > 0 ? (int) (info.availMem * 100 / info.totalMem) : 0;
    }
}
