// Stand-in for the crash SDK's crash hook (not served): runs before and after a crash is handled; the bits it returns steer the handler.
package com.ralnevan.insight.crash;

public interface CrashHook {
    int beforeHandle(Throwable throwable, Thread thread);

    void afterHandle(Throwable throwable, Thread thread);
}
