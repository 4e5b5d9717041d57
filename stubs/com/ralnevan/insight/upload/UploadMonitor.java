// Stand-in for the crash SDK's upload monitor (not served): reads the crash time, process and thread from a native crash header.
package com.ralnevan.insight.upload;

import com.ralnevan.insight.CrashType;

import org.json.JSONObject;

public final class UploadMonitor {
    public static final class CrashInfo {
        private final JSONObject header;
        private final CrashType type;

        public CrashInfo(JSONObject header, CrashType type) {
            this.header = header;
            this.type = type;
        }

        public long getCrashTime() {
            return header.optLong("crash_time", -1);
        }

        public String getProcessName() {
            return header.optString("process_name", null);
        }

        public String getThreadName() {
            return header.optString("thread_name", null);
        }
    }
}
