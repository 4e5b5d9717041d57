// Stand-in for the crash SDK's context snapshot (not served): the package name and process of the app context, as JSON.
package com.ralnevan.insight.runtime;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContextSnapshot {
    public static JSONObject capture(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("package", context == null ? null : context.getPackageName());
            json.put("pid", android.os.Process.myPid());
        } catch (JSONException ignored) {
        }
        return json;
    }
}
