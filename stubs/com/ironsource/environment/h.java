// Stand-in for ironSource internal device info (not served): reads the device's build, display, locale, battery and network facts.
package com.ironsource.environment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;

import java.util.Locale;
import java.util.TimeZone;

public class h {
    // The advertising id and whether limited tracking is on; not read here (no Play services).
    public static String[] C(Context context) {
        return null;
    }

    public static String B(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String c() {
        return Build.VERSION.RELEASE;
    }

    public static String j(Context context) {
        return Build.MODEL;
    }

    public static float l(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static String p() {
        return Build.MANUFACTURER;
    }

    public static int k() {
        return Build.VERSION.SDK_INT;
    }

    public static int l() {
        return TimeZone.getDefault().getRawOffset() / 60000;
    }

    public static String a() {
        return Locale.getDefault().toString();
    }

    public static String b() {
        return TimeZone.getDefault().getID();
    }

    public static boolean d() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean e(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int status = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    public static int f(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return -1;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level >= 0 && scale > 0 ? level * 100 / scale : -1;
    }

    public static boolean g(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public static boolean h(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.STAY_ON_WHILE_PLUGGED_IN, 0) != 0;
    }

    public static boolean j() {
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    public static long o() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBytes() / (1024 * 1024);
    }

    public static int v(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    public static boolean w(Context context) {
        return (context.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK)
                == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    public static String n(Context context) {
        return context.getPackageName();
    }

    public static String r() {
        return Build.DEVICE;
    }

    // Number of VPN networks up, or -1 when not known.
    public static int D(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return -1;
        }
        int count = 0;
        for (Network network : manager.getAllNetworks()) {
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
            if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                count++;
            }
        }
        return count;
    }

    public static String E(Context context) {
        return null;
    }
}
