// Stand-in for ironSource's utilities (not served): time stamps, network state, automation log.
package com.ironsource.mediationsdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class IronSourceUtils {
    public static long getTimeStamp() {
        return System.currentTimeMillis();
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void sendAutomationLog(String message) {
        Log.d("ironSource automation", message);
    }
}
