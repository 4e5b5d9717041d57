/*
 * Reports device facts as strings and gathers them into one JSON object under three fixed keys.
 * Write errors are logged rather than thrown.
 */
package com.iab.omid.library.vungle.d;

import android.os.Build;

import com.beldetec.vpn.StringDecryptor;

import org.json.JSONObject;

public final class a_2 {
    public static String a() {
        // The manufacturer and model are joined by a fixed separator.
        return Build.MANUFACTURER + StringDecryptor.decrypt("") + Build.MODEL;
    }

    public static String b() {
        // The API level as a decimal string, such as 30 becoming "30".
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    public static String c() {
        return StringDecryptor.decrypt("");
    }

    public static JSONObject d() {
        JSONObject json = new JSONObject();
        // b_2.a logs a JSONException and carries on, so a failed key is simply left out.
        b_2.a(json, StringDecryptor.decrypt(""), a());
        b_2.a(json, StringDecryptor.decrypt(""), b());
        b_2.a(json, StringDecryptor.decrypt(""), c());
        return json;
    }
}
