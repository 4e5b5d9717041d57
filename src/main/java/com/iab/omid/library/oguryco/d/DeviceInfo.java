/*
 * Builds a small JSON object describing the device from Build fields: a manufacturer and model
 * string, the API level and a fixed device type string.
 */
package com.iab.omid.library.oguryco.d;

import android.os.Build;

import com.beldetec.vpn.StringDecryptor;

import org.json.JSONObject;

public final class DeviceInfo {

    public static String getDeviceModel() {
        return String.format("%s%s%s", Build.MANUFACTURER, StringDecryptor.decrypt(""), Build.MODEL);
    }

    public static String getOsVersion() {
        // The numeric SDK level as text, for example "30", not the release name.
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    public static String getDeviceType() {
        return StringDecryptor.decrypt("");
    }

    public static JSONObject getDeviceInfo() {
        JSONObject deviceInfo = new JSONObject();

        // putKeyValue logs a JSONException instead of throwing, so a key that fails to be written
        // is simply left out.
        JsonViewportUtils.putKeyValue(deviceInfo, StringDecryptor.decrypt(""), getDeviceModel());
        JsonViewportUtils.putKeyValue(deviceInfo, StringDecryptor.decrypt(""), getOsVersion());
        JsonViewportUtils.putKeyValue(deviceInfo, StringDecryptor.decrypt(""), getDeviceType());

        return deviceInfo;
    }
}
