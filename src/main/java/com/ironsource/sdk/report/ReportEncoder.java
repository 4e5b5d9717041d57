/*
 * Turns an event parameter map into one formatted string. The map is nested as a JSONObject under
 * one key, next to a fixed key/value pair. That JSON text is Base64-encoded without line breaks
 * and inserted into a format string along with another fixed value.
 */
package com.ironsource.sdk.report;

import android.util.Base64;

import com.beldetec.vpn.StringDecryptor;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportEncoder implements com.ironsource.a.d {

    @Override
    public final String a(Map<String, Object> args) {
        try {
            return String.format(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    Base64.encodeToString(new JSONObject().put(
                            StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).put(StringDecryptor.decrypt(""), new JSONObject(args)).toString().getBytes(), Base64.NO_WRAP));
        } catch (JSONException e) {
            // On JSONException the method returns an empty string instead of throwing, so callers
            // get "" for a map that can't be serialized.
            e.printStackTrace();
            return "";
        }
    }
}
