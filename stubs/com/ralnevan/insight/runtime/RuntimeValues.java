// Stand-in for the crash SDK's runtime values (not served): a process-wide map of named values.
package com.ralnevan.insight.runtime;

import java.util.concurrent.ConcurrentHashMap;

public final class RuntimeValues {
    private static final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    public static void put(String key, String value) {
        if (key != null && value != null) {
            values.put(key, value);
        }
    }
}
