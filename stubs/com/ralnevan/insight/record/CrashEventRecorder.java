// Stand-in for the crash SDK's stored-event recorder (not served): keeps the paths of stored event files it was handed.
package com.ralnevan.insight.record;

import java.util.ArrayList;
import java.util.List;

public final class CrashEventRecorder {
    private static final CrashEventRecorder instance = new CrashEventRecorder();
    private final List<String> paths = new ArrayList<>();

    public static CrashEventRecorder getInstance() {
        return instance;
    }

    public synchronized void record(String path) {
        paths.add(path);
    }
}
