// Stand-in for the crash SDK's crash event recorder (not served): keeps the last crash events (type, time, name) in memory.
package com.ralnevan.insight.event;

import com.ralnevan.insight.CrashType;

import java.util.ArrayList;
import java.util.List;

public final class CrashEventRecorder {
    private static final CrashEventRecorder instance = new CrashEventRecorder();
    private final List<String> events = new ArrayList<>();

    public static CrashEventRecorder getInstance() {
        return instance;
    }

    public synchronized void record(CrashType type, long time, String name) {
        if (events.size() >= 20) {
            events.remove(0);
        }
        events.add(type + " " + time + " " + name);
    }
}
