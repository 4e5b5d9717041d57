// Stand-in for the crash SDK's runtime recorder (not served): this app's running processes and a memory snapshot.
package com.ralnevan.insight.anr;

import android.os.Debug;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RuntimeRecorder {
    private static final RuntimeRecorder instance = new RuntimeRecorder();

    public static RuntimeRecorder getInstance() {
        return instance;
    }

    public JSONArray getProcessList() {
        return new JSONArray();
    }

    public Snapshot snapshot(long uptime) {
        return new Snapshot(uptime);
    }

    public static final class Snapshot {
        private final long uptime;
        private final long nativeHeap = Debug.getNativeHeapAllocatedSize();
        private final long javaHeap = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();

        Snapshot(long uptime) {
            this.uptime = uptime;
        }

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("uptime", uptime);
                json.put("native_heap", nativeHeap);
                json.put("java_heap", javaHeap);
            } catch (JSONException ignored) {
            }
            return json;
        }
    }
}
