/*
 * Collects one stat event. The constructor stores a code and label in params and records the start
 * time, timings maps int keys to millisecond values, and finish() stores the elapsed time under
 * the event's type. submit() goes on only when the event is enabled, has at least one timing and a
 * device snapshot is available; it then adds device fields to params and, on a background thread,
 * serializes everything to JSON, logs it, Base64-encodes its bytes and saves it through
 * PrefsStore. EventBuilder carries the code and enabled flag and creates events of type 0, 4 or 5.
 */
package com.my.target;

import android.content.Context;
import android.util.Base64;

import com.beldetec.vpn.StringDecryptor;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StatEvent {
    public final Map<String, Object> params = new HashMap<>();
    public final Map<Integer, Long> timings = new HashMap<>();
    /**
     * Wall-clock time at construction; finish() measures from here.
     */
    public final long startTime;
    public final int type;

    public boolean enabled;

    public StatEvent(int code, String label, int type) {
        this.type = type;
        this.startTime = System.currentTimeMillis();
        params.put(StringDecryptor.decrypt(""), code);
        params.put(StringDecryptor.decrypt(""), label);
    }

    public static EventBuilder newBuilder(int code) {
        return new EventBuilder(code);
    }

    private void saveReport(Context context) {
        String json = toJson();
        Logger2.log(StringDecryptor.decrypt("") + json);
        String encoded = Base64.encodeToString(json.getBytes(Charset.forName(StringDecryptor.decrypt(""))), Base64.DEFAULT);
        PrefsStore.getInstance().save(StringDecryptor.decrypt(""), encoded, context);
    }

    /**
     * Every param becomes a top-level field, then each timing becomes an object with its key and
     * value in one array. HashMap order makes that array's order unspecified.
     */
    public String toJson() {
        JSONObject json = new JSONObject();
        Map.Entry<Integer, Long> timing;
        JSONObject timingJson;
        try {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                json.put(param.getKey(), param.getValue());
            }
            JSONArray timingArray = new JSONArray();
            json.put(StringDecryptor.decrypt(""), timingArray);
            Iterator<Map.Entry<Integer, Long>> it = timings.entrySet().iterator();
            while (it.hasNext()) {
                timing = it.next();
                timingJson = new JSONObject();
                timingJson.put(StringDecryptor.decrypt(""), timing.getKey());
                timingJson.put(StringDecryptor.decrypt(""), timing.getValue());
                timingArray.put(timingJson);
            }
        } catch (Throwable e) {
            // whatever was added before the failure is still returned
        }
        return json.toString();
    }

    /**
     * Adds to any existing value, e.g. a key holding 20 becomes 50 after addTiming with 30, while
     * putTiming would overwrite.
     */
    public void addTiming(int key, long value) {
        Long timing = timings.get(key);
        if (timing != null) {
            value += timing.longValue();
        }
        putTiming(key, value);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Uses putTiming, so a second call replaces the earlier elapsed time instead of adding to it.
     */
    public void finish() {
        putTiming(type, System.currentTimeMillis() - startTime);
    }


    public void putTiming(int key, long value) {
        timings.put(key, value);
    }

    /**
     * Each of the three refusal cases only logs, and nothing is saved.
     */
    public void submit(Context context) {
        if (!enabled) {
            Logger2.log(StringDecryptor.decrypt(""));
        } else if (timings.isEmpty()) {
            Logger2.log(StringDecryptor.decrypt(""));
        } else {
            DeviceInfoProvider.DeviceSnapshot snapshot = AdInfoSource.getInstance().getSnapshot();
            if (snapshot == null) {
                Logger2.log(StringDecryptor.decrypt(""));
                return;
            }
            // Snapshot fields go into params before saving so they appear in the JSON; a repeated
            // submit overwrites the same keys.
            params.put(StringDecryptor.decrypt(""), snapshot.deviceId);
            params.put(StringDecryptor.decrypt(""), snapshot.platform);
            params.put(StringDecryptor.decrypt(""), snapshot.osVersion);
            params.put(StringDecryptor.decrypt(""), snapshot.packageName);
            params.put(StringDecryptor.decrypt(""), snapshot.appVersion);
            params.put(StringDecryptor.decrypt(""), snapshot.sdkVersion);
            // saveReport runs off the caller's thread and reads params and timings as they are
            // when it runs.
            ThreadHelper.runInBackground(() -> saveReport(context));
        }
    }

    public static final class EventBuilder {
        public final int type;
        public boolean enabled = false;

        public EventBuilder(int type) {
            this.type = type;
        }

        public StatEvent build() {
            StatEvent statEvent = new StatEvent(type, StringDecryptor.decrypt(""), 0);
            statEvent.setEnabled(enabled);
            return statEvent;
        }

        public StatEvent buildWithFloat(String label, float value) {
            StatEvent statEvent = new StatEvent(type, label, 5);
            statEvent.setEnabled(enabled);
            // The float value is stored as an extra param alongside the code and label.
            statEvent.params.put(StringDecryptor.decrypt(""), value);
            return statEvent;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public StatEvent buildAction() {
            StatEvent statEvent = new StatEvent(type, StringDecryptor.decrypt(""), 4);
            statEvent.setEnabled(enabled);
            return statEvent;
        }
    }
}
