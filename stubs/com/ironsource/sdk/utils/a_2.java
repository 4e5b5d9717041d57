// Stand-in for ironSource network SDK device info (not served): manufacturer, model, OS and API level of the device.
package com.ironsource.sdk.utils;

import android.content.Context;
import android.os.Build;

public class a_2 {
    public final String a = Build.MANUFACTURER;
    public final String b = Build.MODEL;
    public final String c = "android";
    public final String d = Build.VERSION.RELEASE;
    public final int e = Build.VERSION.SDK_INT;

    private static a_2 cached;

    public static synchronized a_2 a(Context context) {
        if (cached == null) {
            cached = new a_2();
        }
        return cached;
    }

    // Forgets the cached device info.
    public static synchronized void a() {
        cached = null;
    }
}
