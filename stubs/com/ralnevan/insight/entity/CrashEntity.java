// Stand-in for the crash SDK's crash entity (not served): one report as a JSON object, with nested filter, extra and header parts.
package com.ralnevan.insight.entity;

import android.content.Context;

import com.ralnevan.insight.util.StackTraces;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

public class CrashEntity {
    static final String FILTERS = "filters";
    static final String EXTRA = "custom";
    static final String HEADER = "header";

    protected final JSONObject json;
    private Header header;

    public CrashEntity() {
        this(new JSONObject());
    }

    public CrashEntity(JSONObject json) {
        this.json = json;
    }

    public static CrashEntity create(long time, Context context, String data) {
        CrashEntity entity = new CrashEntity();
        entity.put("crash_time", time);
        entity.put("data", data);
        return entity;
    }

    public static CrashEntity create(long time, Context context, String data, Throwable throwable) {
        CrashEntity entity = create(time, context, data);
        if (throwable != null) {
            entity.put("data", StackTraces.getStackTraceString(throwable));
        }
        return entity;
    }

    public void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public void putTag(String key, String value) {
        putNested(json, FILTERS, key, value);
    }

    public void putExtra(String key, String value) {
        putNested(json, EXTRA, key, value);
    }

    public JSONObject getJson() {
        return json;
    }

    public JSONObject toJson() {
        return json;
    }

    public JSONObject getData() {
        return json;
    }

    public void merge(JSONObject other) {
        if (other == null) {
            return;
        }
        for (Iterator<String> keys = other.keys(); keys.hasNext(); ) {
            String key = keys.next();
            put(key, other.opt(key));
        }
    }

    public void mergeJson(JSONObject other) {
        merge(other);
    }

    public void setHeader(JSONObject headerJson) {
        put(HEADER, headerJson);
    }

    public void setHeader(Header header) {
        this.header = header;
        put(HEADER, header.getJson());
    }

    public Header getHeader() {
        if (header == null) {
            header = new Header(json.optJSONObject(HEADER));
        }
        return header;
    }

    public int getHeaderState() {
        return json.has(HEADER) ? 1 : 0;
    }

    public int getDataState() {
        return json.length() > 0 ? 1 : 0;
    }

    public int getCustomState() {
        return json.has(EXTRA) ? 1 : 0;
    }

    public int getFilterState() {
        return json.has(FILTERS) ? 1 : 0;
    }

    public int getUploadState() {
        return 0;
    }

    public static void putNested(JSONObject json, String parentKey, String key, String value) {
        try {
            JSONObject parent = json.optJSONObject(parentKey);
            if (parent == null) {
                parent = new JSONObject();
                json.put(parentKey, parent);
            }
            parent.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static void addEntry(JSONObject json, String parentKey, String key, String value) {
        putNested(json, parentKey, key, value);
    }

    public static void addFilter(JSONObject json, String parentKey, String key, String value) {
        putNested(json, parentKey, key, value);
    }

    public static void putAll(JSONObject json, Map<?, ?> values) {
        if (json == null || values == null) {
            return;
        }
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            try {
                json.put(String.valueOf(entry.getKey()), entry.getValue());
            } catch (JSONException ignored) {
            }
        }
    }

    public static void putStorageInfo(JSONObject json, JSONObject storage) {
        try {
            json.put("storage", storage);
        } catch (JSONException ignored) {
        }
    }

    // No session, process, runtime or start marker is kept for a batch here.
    public static boolean getSessionFlag(String batch) {
        return false;
    }

    public static boolean getProcessFlag(String batch) {
        return false;
    }

    public static boolean getRuntimeFlag(String batch) {
        return false;
    }

    public static boolean getStartFlag(String batch) {
        return false;
    }
}
