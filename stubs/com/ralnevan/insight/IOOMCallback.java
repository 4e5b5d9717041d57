// Stand-in for the crash SDK's out-of-memory callback (not served): told the type, throwable, thread and time of a crash.

package com.ralnevan.insight;

public interface IOOMCallback {
    void onCrash(CrashType type, Throwable throwable, Thread thread, long time);
}
