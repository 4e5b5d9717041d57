// Stand-in for ironSource network SDK response parser base (not served): reads values of a JSON response.
package com.ironsource.sdk.g;

import org.json.JSONObject;

public class f {
    protected JSONObject json;

    public f(String response) {
        try {
            json = new JSONObject(response);
        } catch (Exception e) {
            json = new JSONObject();
        }
    }

    protected boolean a(String key) {
        return json.has(key);
    }

    protected String d(String key) {
        return json.optString(key, null);
    }
}
