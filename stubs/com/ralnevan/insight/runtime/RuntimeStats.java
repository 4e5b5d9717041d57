// Stand-in for the crash SDK's runtime stats (not served): a counter of reports made in this process.
package com.ralnevan.insight.runtime;

import java.util.concurrent.atomic.AtomicInteger;

public final class RuntimeStats {
    public static final class Counter {
        private static final AtomicInteger count = new AtomicInteger();

        public static int get() {
            return count.incrementAndGet();
        }
    }
}
