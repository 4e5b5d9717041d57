// Stand-in for ironSource network SDK preferences (not served): the SDK's SharedPreferences file.
package com.ironsource.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class b_2 {
    private static b_2 instance;
    public final SharedPreferences a;

    private b_2(Context context) {
        this.a = context.getSharedPreferences("ironsource_network_sdk", Context.MODE_PRIVATE);
    }

    public static synchronized void a(Context context) {
        if (instance == null) {
            instance = new b_2(context.getApplicationContext());
        }
    }

    public static synchronized b_2 a() {
        return instance;
    }

    public void a(String sdkVersion) {
        a.edit().putString("sdk_version", sdkVersion).apply();
    }
}
