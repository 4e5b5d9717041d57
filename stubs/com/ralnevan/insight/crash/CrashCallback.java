// Stand-in for the crash SDK's Java crash callback (not served): told about a crash once its directory is written.
package com.ralnevan.insight.crash;

import java.io.File;

public interface CrashCallback {
    void onCrash(long time, Thread thread, Throwable throwable, String logName, File dumpFile, String log, boolean logic);

    boolean shouldHandle(Throwable throwable);
}
