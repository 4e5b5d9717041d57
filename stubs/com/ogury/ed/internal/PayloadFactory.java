// Stand-in for Ogury ads payload factory (not served): the base of each event payload, the app's package name.
package com.ogury.ed.internal;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class PayloadFactory {
    private final Context context;

    public PayloadFactory(Context context) {
        this.context = context;
    }

    public JSONObject createBase() throws JSONException {
        JSONObject base = new JSONObject();
        base.put("package_name", context.getPackageName());
        return base;
    }
}
