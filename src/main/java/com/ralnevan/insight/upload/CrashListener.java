/*
 * Holds listeners waiting for the first crash and passes each one an Event built from the crash
 * log. Event picks its data object by crash type and reads name, code and detail fields from it.
 */
package com.ralnevan.insight.upload;

import com.ralnevan.insight.CrashType;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

import static com.beldetec.vpn.StringDecryptor.decrypt;

public abstract class CrashListener {
    private static ConcurrentLinkedQueue<CrashListener> pending = new ConcurrentLinkedQueue<>();

    public abstract void onCrash(CrashType ty, Event event);

    // Notifies the waiting listeners once, then stops accepting them
    static void dispatch(CrashType type, JSONObject log) {
        if (pending != null && !pending.isEmpty()) {
            // A single Event is shared by every listener drained in this pass.
            Event event = new Event(log, type);
            while (!pending.isEmpty()) {
                CrashListener next = pending.poll();
                if (next != null) {
                    next.onCrash(type, event);
                }
            }
            // After the first dispatch, later dispatches find pending null and do nothing.
            pending = null;
        }
    }

    public static class Event {
        private CrashType type;
        private JSONObject data;
        private JSONObject extra;

        Event(JSONObject log, CrashType type) {
            this.type = type;
            if (type == CrashType.LAUNCH) {
                // For LAUNCH, the log holds an array under a key and only its first object becomes
                // data. In every case, extra is read from the outer log.
                this.data = ((JSONArray) log.opt(decrypt(""))).optJSONObject(0);
            } else {
                this.data = log;
            }
            this.extra = log.optJSONObject(decrypt(""));
        }

        public String getName() {
            return data.optString(decrypt(""), null);
        }

        public long getCode() {
            // optInt returns -1 when the key is absent, and the int is widened to long.
            return data.optInt(decrypt(""), -1);
        }

        public String getDetail() {
            switch (type) {
                case NATIVE:
                case JAVA:
                    return data.optString(decrypt(""), null);
                case LAUNCH:
                    return data.optString(decrypt(""), null);
                default:
                    return null;
            }
        }
    }
}
