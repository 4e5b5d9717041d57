/*
 * Collects device identification into a JSONObject: manufacturer and model joined by a fixed
 * separator, the SDK level as text, and a fixed label from c(). d() writes each under its own key
 * through b_2.a, which logs instead of throwing on JSON errors.
 */
package com.iab.omid.library.appodeal.d;

import android.os.Build;

import org.json.JSONObject;

public final class a_2
{
    public static String a()
    {
        return Build.MANUFACTURER + com.beldetec.vpn.StringDecryptor.decrypt( "" ) + Build.MODEL;
    }

    public static String b()
    {
        // SDK_INT 30 yields "30", a string rather than a number.
        return Integer.toString( Build.VERSION.SDK_INT );
    }

    public static String c()
    {
        return com.beldetec.vpn.StringDecryptor.decrypt( "" );
    }

    public static JSONObject d()
    {
        JSONObject deviceInfo = new JSONObject();
        b_2.a( deviceInfo, com.beldetec.vpn.StringDecryptor.decrypt( "" ), a() );
        b_2.a( deviceInfo, com.beldetec.vpn.StringDecryptor.decrypt( "" ), b() );
        b_2.a( deviceInfo, com.beldetec.vpn.StringDecryptor.decrypt( "" ), c() );
        return deviceInfo;
    }
}
