// Stand-in for the crash SDK's main-looper message recorder (not served): the shared StallMonitor whose records crash reports carry.
package com.ralnevan.insight.anr;

import org.json.JSONArray;

public final class AnrRecorder extends StallMonitor {
    private static final AnrRecorder instance = new AnrRecorder();

    private AnrRecorder() {
        super(0);
    }

    public static AnrRecorder getInstance() {
        return instance;
    }

    public JSONArray getRecords() {
        return toJsonArray();
    }

    public Record snapshot(long time) {
        return buildRecord(time);
    }
}
