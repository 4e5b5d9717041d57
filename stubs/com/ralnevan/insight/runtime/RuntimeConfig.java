// Stand-in for the crash SDK's runtime config (not served): without server config every upload key waits one day.
package com.ralnevan.insight.runtime;

public final class RuntimeConfig {
    public static long getUploadInterval(String key) {
        return 24L * 60 * 60 * 1000;
    }
}
