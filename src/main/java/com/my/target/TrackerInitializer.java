/*
 * Starts the tracker once per process, using an account key read from the application's manifest
 * meta-data.
 */
package com.my.target;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.beldetec.vpn.StringDecryptor;
import com.my.tracker.MyTracker;

public final class TrackerInitializer {

    public static boolean initialized;

    public static void initTracker(final Context context) {
        if (initialized) return;
        try {
            final String accountKey = (String) context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get(StringDecryptor.decrypt(""));
            if (accountKey != null) {
                MyTracker.initTracker(accountKey, (Application) context.getApplicationContext());
            } else {
                Logger2.log(StringDecryptor.decrypt(""));
            }
        } catch (Throwable e) {
            Logger2.log(StringDecryptor.decrypt("") + e.getMessage());
        }
        // The flag is set even after a missing key or a caught failure, including missing
        // meta-data, so initialisation is attempted only once.
        initialized = true;
    }
}
