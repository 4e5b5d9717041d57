// Stand-in for the crash SDK's memory stats (not served): Debug.MemoryInfo totals in kB.
package com.ralnevan.insight.util;

import android.os.Debug;

public final class MemoryStats {
    public static int getSharedDirty(Debug.MemoryInfo info) {
        return info.getTotalSharedDirty();
    }

    public static int getSwappedOut(Debug.MemoryInfo info) {
        try {
            return Integer.parseInt(info.getMemoryStat("summary.total-swap"));
        } catch (Throwable e) {
            return 0;
        }
    }

    public static int getSwapPss(Debug.MemoryInfo info) {
        return info.getTotalSwappablePss();
    }
}
