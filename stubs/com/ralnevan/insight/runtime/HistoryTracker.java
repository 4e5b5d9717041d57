// Stand-in for the crash SDK's history tracker (not served): no history is recorded here, so a query finds nothing.
package com.ralnevan.insight.runtime;

import org.json.JSONArray;

public final class HistoryTracker {
    private static final HistoryTracker instance = new HistoryTracker();

    public static HistoryTracker getInstance() {
        return instance;
    }

    public JSONArray query(long time) {
        return new JSONArray();
    }
}
