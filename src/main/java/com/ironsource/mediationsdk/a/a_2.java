package com.ironsource.mediationsdk.a;

import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;
import com.ironsource.mediationsdk.utils.IronSourceUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * base object for events formatting
 */

abstract class a_2 {

    private static final String a = StringDecryptor.decrypt("");
    private static final String b = StringDecryptor.decrypt("");
    private final String c = StringDecryptor.decrypt("");
    private final String d = StringDecryptor.decrypt("");
    private final String e = StringDecryptor.decrypt("");
    int g;
    String h;
    JSONObject f;

    /**
     * formats list of events to string according to format
     *
     * @return final event list string
     */
    public abstract String a(ArrayList<c_2> events, JSONObject extraInfo);

    public abstract String c();

    protected abstract String b();

    /**
     * get name of event handler according to name value
     *
     * @return name value
     */
    final String a() {
        if (TextUtils.isEmpty(h)) {
            return b();
        } else {
            return h;
        }
    }

    /**
     * formates single event to json fromat
     *
     * @return single event json object, or null when it could not be built
     */
    static JSONObject c(c_2 event) {
        JSONObject singleEvent = null;
        try {
            singleEvent = TextUtils.isEmpty(event.c()) ?
                    new JSONObject() : new JSONObject(event.c());
            singleEvent.put(a, event.a());
            singleEvent.put(b, event.b());
        } catch (JSONException ex) {
            ex.printStackTrace();
            singleEvent = null;
        }

        return singleEvent;
    }

    /**
     * builds event payload data according to format key value
     *
     * @return payload data
     */
    final String b(JSONArray eventsArray) {

        String payload = "";
        try {
            if (f != null) {
                JSONObject payloadData = new JSONObject(f.toString());

                long timestamp = IronSourceUtils.getTimeStamp();
                payloadData.put(b, timestamp);

                String key = g == 2 ? c : d;
                payloadData.put(key, eventsArray);

                payload = payloadData.toString();
            }
        } catch (Exception ex) {

        }

        return payload;
    }
}
