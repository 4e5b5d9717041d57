// Stand-in for ironSource internal placement capping (not served): counts shows per placement in SharedPreferences; no cap is configured, so none is reached.
package com.ironsource.mediationsdk.utils;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;

public class k {
    private static final String FILE = "ironsource_capping";

    public static boolean a(Context context, String placement, IronSource.AD_UNIT adUnit) {
        return false;
    }

    public static void b(Context context, String placement, IronSource.AD_UNIT adUnit) {
        if (context == null || placement == null) {
            return;
        }
        String key = adUnit + "_" + placement;
        android.content.SharedPreferences preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        preferences.edit().putInt(key, preferences.getInt(key, 0) + 1).apply();
    }
}
