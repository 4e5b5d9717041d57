// Stand-in for the crash SDK's state tracker (not served): a snapshot of the process state: pid and uptime.
package com.ralnevan.insight.runtime;

import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

public final class StateTracker {
    public static final class Snapshot {
        public static JSONObject capture() {
            JSONObject json = new JSONObject();
            try {
                json.put("pid", android.os.Process.myPid());
                json.put("uptime", SystemClock.uptimeMillis());
            } catch (JSONException ignored) {
            }
            return json;
        }
    }
}
