/*
 * Represents one event as an integer id, a millisecond timestamp and a JSON payload, and picks the
 * formatter that turns event lists into text; the a_2 formatters read id, time and payload through
 * a(), b() and c().
 */
package com.ironsource.mediationsdk.a;

import com.beldetec.vpn.StringDecryptor;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.IronSourceLoggerManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describes single event
 */
public class c_2 {
    private int a = -1;
    private long b = -1;
    private JSONObject c = null;

    /**
     * Stores all three values as given, including a null obj, unlike the other constructor.
     */
    public c_2(int eventId, long time, JSONObject obj) {
        this.a = eventId;
        b = time;
        c = obj;
    }

    /**
     * Stamps the event with the current wall-clock time and substitutes an empty object for a null
     * payload.
     */
    public c_2(int eventId, JSONObject obj) {
        this.a = eventId;
        b = System.currentTimeMillis();
        if (obj == null) {
            c = new JSONObject();
        } else {
            c = obj;
        }
    }

    /**
     * method which creates formatter for events according to name and format number
     *
     * @return formatter instance, or null for an unknown format
     */
    static a_2 b(String name, int format) {
        a_2 formatter = null;
        // A name match wins over the format number; only for other names does format decide, e.g.
        // format 2 gives e, 3 gives f, and 1 logs a warning and leaves formatter null.
        if (StringDecryptor.decrypt("").equals(name)) {
            formatter = new e(format);
        } else if (StringDecryptor.decrypt("").equals(name)) {
            formatter = new f(format);
        } else {
            if (format == 2) {
                formatter = new e(format);
            } else if (format == 3) {
                formatter = new f(format);
            } else {
                IronSourceLoggerManager.getLogger().log(IronSourceLogger.IronSourceTag.NATIVE,
                        new StringBuilder(StringDecryptor.decrypt("")).append(name).append(StringDecryptor.decrypt("")).append(format).append(StringDecryptor.decrypt("")).toString(), 2);
            }
        }
        return formatter;
    }

    public int a() {
        return a;
    }

    public void a(int id) {
        a = id;
    }

    /**
     * adds data to events payload
     *
     * @param key
     * @param value
     */
    public void a(final String key, final Object value) {
        try {
            c.put(key, value);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public long b() {
        return b;
    }

    public String c() {
        return c.toString();
    }

    /**
     * Returns the live payload object, so edits made through it change what c() later serializes.
     */
    public JSONObject d() {
        return c;
    }
}
