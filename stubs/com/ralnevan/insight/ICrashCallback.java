// Stand-in for the crash SDK's crash callback (not served): told the type, stack and thread of a crash.

package com.ralnevan.insight;

public interface ICrashCallback {
    void onCrash(CrashType type, String stack, Thread thread);
}
