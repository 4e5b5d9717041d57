/*
 * Formats events into the payload text itself, without the wrapper message that e adds: each
 * convertible event becomes one array element, and a_2.b adds the extra info and a timestamp.
 */
package com.ironsource.mediationsdk.a;

import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * formatter that returns the payload itself, the events placed into json array
 */
final class f extends a_2 {

    private final String i = StringDecryptor.decrypt("");

    f(int format) {
        this.g = format;
    }

    @Override
    public final String b() {
        return i;
    }

    @Override
    public final String a(ArrayList<c_2> events, JSONObject extraInfo) {

        // add extra data
        f = extraInfo == null ? new JSONObject() : extraInfo;

        JSONArray eventsArray = new JSONArray();
        // A null or empty list gives an empty array rather than an error.
        if (events != null && !events.isEmpty()) {
            for (c_2 event : events) {
                JSONObject singleEvent = c(event);
                if (singleEvent != null) {
                    eventsArray.put(singleEvent);
                }
            }
        }

        // Returns the empty string when building the payload fails, since a_2.b catches every
        // exception.
        return b(eventsArray);
    }

    @Override
    public final String c() {
        return StringDecryptor.decrypt("");
    }
}
