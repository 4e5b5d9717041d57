// Stand-in for myTracker internal package helper (not served; obfuscated twin h): this app's PackageInfo and installer package.
package com.my.tracker.obfuscated;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;

final class DeviceInfo {

    static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Throwable t) {
            s0.a(null, t);
            return null;
        }
    }

    static String getInstallSource(Context context) {
        try {
            return context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (Throwable t) {
            s0.a(null, t);
            return null;
        }
    }

    static String getDeviceId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable t) {
            s0.a(null, t);
            return null;
        }
    }
}
