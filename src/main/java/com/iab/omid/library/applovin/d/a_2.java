/*
 * Builds device descriptors: the manufacturer and model joined by a separator, the SDK level as a
 * decimal string (for example 30 becomes "30"), and a constant string. d() collects all three into
 * one JSONObject through b_2.a(json, key, value), which logs put failures rather than throwing.
 */
package com.iab.omid.library.applovin.d;

import android.os.Build;

import org.json.JSONObject;

import com.beldetec.vpn.StringDecryptor;

public final class a_2 {

    public static String a() {
        return Build.MANUFACTURER + StringDecryptor.decrypt("") + Build.MODEL;
    }

    public static String b() {
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    public static String c() {
        return StringDecryptor.decrypt("");
    }

    public static JSONObject d(){
        JSONObject deviceInfo = new JSONObject();
        b_2.a(deviceInfo, StringDecryptor.decrypt(""),a());
        b_2.a(deviceInfo,StringDecryptor.decrypt(""),b());
        b_2.a(deviceInfo,StringDecryptor.decrypt(""),c());
        return deviceInfo;
    }
}
