// Stand-in for AdColony internal log levels and log builder (not served): joins message parts and writes them to logcat.
package com.adcolony.sdk;

import android.util.Log;

class e0 {
    static final e0 f = new e0(Log.INFO);
    static final e0 g = new e0(Log.WARN);
    static final e0 i = new e0(Log.ERROR);

    private final int priority;

    private e0(int priority) {
        this.priority = priority;
    }

    static class a_2 {
        private final StringBuilder message = new StringBuilder();

        a_2 a(String part) {
            message.append(part);
            return this;
        }

        void a(e0 level) {
            Log.println(level.priority, "AdColony", message.toString());
        }
    }
}
