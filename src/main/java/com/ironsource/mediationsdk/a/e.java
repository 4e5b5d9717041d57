/*
 * Formats events into a two-field JSON message: one fixed key carries a fixed value, and another
 * carries the payload text built by a_2.b from the extra info, a timestamp and the array of
 * converted events.
 */
package com.ironsource.mediationsdk.a;

import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * triggered when nested format is used, the events placed into json array
 */

final class e extends a_2 {

    private final String i = StringDecryptor.decrypt("");
    private final String j = StringDecryptor.decrypt("");
    private final String k = StringDecryptor.decrypt("");
    private final String l = StringDecryptor.decrypt("");

    e(int format) {
        this.g = format;
    }
    @Override
    public final String b() {
        return i;
    }

    @Override
    public final String a(ArrayList<c_2> events, JSONObject extraInfo) {

        JSONObject messageJSON = new JSONObject();

        // add extra data
        f = extraInfo == null ? new JSONObject() : extraInfo;

        // format the events
        try {
            // each event
            JSONArray eventsArray = new JSONArray();
            // Events that c() cannot convert are dropped, so the array can be shorter than the
            // list, and it stays empty for a null or empty list.
            if (events != null && !events.isEmpty()) {
                for (c_2 event : events) {
                    JSONObject singleEvent = c(event);
                    if (singleEvent != null) {
                        eventsArray.put(singleEvent);
                    }
                }
            }

            // final string message
            messageJSON.put(k, j);

            // The payload is stored as a string, so it appears as escaped JSON text inside the
            // message rather than as a nested object.
            String payload = b(eventsArray);
            messageJSON.put(l, payload);

            return messageJSON.toString();

        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        // Reached only when a put above throws JSONException.
        return "";
    }

    @Override
    public final String c() {
        return StringDecryptor.decrypt("");
    }
}
