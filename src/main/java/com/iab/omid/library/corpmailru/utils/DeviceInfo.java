/*
 * Collects the device name, OS level and platform as strings and packs them into one JSON object
 * under three fixed keys, using JsonUtils2.putKeyValue.
 */
package com.iab.omid.library.corpmailru.utils;

import android.os.Build;

import com.beldetec.vpn.StringDecryptor;

import org.json.JSONObject;

public final class DeviceInfo
{
    public static String getDeviceName()
    {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        // Manufacturer and model are joined by a fixed separator string.
        return manufacturer + StringDecryptor.decrypt("") + model;
    }

    public static String getOsVersion()
    {
        // Reports the numeric API level rather than the release name, so API 34 becomes "34".
        int apiLevel = Build.VERSION.SDK_INT;

        return Integer.toString(apiLevel);
    }

    public static String getPlatform()
    {
        return StringDecryptor.decrypt("");
    }

    /**
     * A failed put is logged by putKeyValue and the next field is still added, so the object may
     * hold fewer than three entries.
     */
    public static JSONObject getDeviceInfoJson()
    {
        JSONObject deviceInfo = new JSONObject();

        String deviceName = getDeviceName();
        JsonUtils2.putKeyValue(deviceInfo, StringDecryptor.decrypt(""), deviceName);

        String osVersion = getOsVersion();
        JsonUtils2.putKeyValue(deviceInfo, StringDecryptor.decrypt(""), osVersion);

        String platform = getPlatform();
        JsonUtils2.putKeyValue(deviceInfo, StringDecryptor.decrypt(""), platform);

        return deviceInfo;
    }
}
