// Stand-in for the crash SDK's report header (not served): a JSON object of header fields with a params part; no SDK fields are known here.
package com.ralnevan.insight.entity;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class Header {
    private final JSONObject json;
    private final JSONObject params;

    public Header() {
        this(null);
    }

    Header(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
        JSONObject p = this.json.optJSONObject("params");
        if (p == null) {
            p = new JSONObject();
            try {
                this.json.put("params", p);
            } catch (JSONException ignored) {
            }
        }
        this.params = p;
    }

    public static Header create(Context context, long time) {
        Header header = new Header();
        try {
            header.json.put("time", time);
        } catch (JSONException ignored) {
        }
        return header;
    }

    public static Header a(Context context) {
        return create(context, System.currentTimeMillis());
    }

    // The steps that would add SDK fields to a header add nothing here.
    public static void a(Header header) {
    }

    public static void b(Header header) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public JSONObject f() {
        return params;
    }

    public JSONObject getParams() {
        return params;
    }

    public JSONObject getJson() {
        return json;
    }

    public JSONObject toJson() {
        return json;
    }

    public static int getInitState() {
        return 0;
    }

    public static int getReadyState() {
        return 0;
    }

    public static int getSdkFlag() {
        return 0;
    }

    public static int getBuildFlag() {
        return 0;
    }

    public static boolean isIncomplete(JSONObject header) {
        return header == null || header.length() == 0;
    }
}
