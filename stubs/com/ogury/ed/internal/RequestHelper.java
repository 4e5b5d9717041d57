// Stand-in for Ogury ads request helper (not served): no request is flagged for another endpoint here.
package com.ogury.ed.internal;

import org.json.JSONObject;

public final class RequestHelper {
    public static boolean check(JSONObject json) {
        return false;
    }
}
