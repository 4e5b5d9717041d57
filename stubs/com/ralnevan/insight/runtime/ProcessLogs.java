// Stand-in for the crash SDK's process log reader (not served): no per-batch process logs are kept here, so none are read.
package com.ralnevan.insight.runtime;

import org.json.JSONArray;

public final class ProcessLogs {
    public static JSONArray read(String batchName) {
        return new JSONArray();
    }
}
