// Stand-in for ironSource network SDK response (not served): named values kept in a JSON object.
package com.ironsource.sdk.response;

import org.json.JSONException;
import org.json.JSONObject;

public class f {
    private final JSONObject values = new JSONObject();

    public f a(String key, Object value) {
        try {
            values.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
