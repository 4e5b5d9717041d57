// Stand-in for the crash SDK's process tracker (not served): no other processes are tracked here.
package com.ralnevan.insight.runtime;

import org.json.JSONArray;

public final class ProcessTracker {
    public static JSONArray getRunningProcesses(String startId) {
        return new JSONArray();
    }
}
