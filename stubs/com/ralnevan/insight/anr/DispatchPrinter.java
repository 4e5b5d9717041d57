// Stand-in for the crash SDK's Looper dispatch printer (not served): turns the main Looper's '>' and '<' lines into start and end
// calls, keeping the time of the last one.
package com.ralnevan.insight.anr;

import android.os.SystemClock;
import android.util.Printer;

public abstract class DispatchPrinter implements Printer {
    public static long dispatchTime;

    @Override
    public void println(String line) {
        if (line == null || !isValid()) {
            return;
        }
        if (line.startsWith(">")) {
            onDispatchStart(line);
        } else if (line.startsWith("<")) {
            onDispatchEnd(line);
        }
    }

    public boolean isValid() {
        return true;
    }

    public void onDispatchStart(String line) {
        dispatchTime = SystemClock.uptimeMillis();
    }

    public void onDispatchEnd(String line) {
        dispatchTime = SystemClock.uptimeMillis();
    }
}
