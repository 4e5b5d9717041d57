// Stand-in for ironSource's app info (not served): installer, install and update times and version of the app.
package com.ironsource.environment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfo {
    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    public static String getInstallerPackageName(Context context) {
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }

    public static long getFirstInstallTime(Context context) {
        PackageInfo info = info(context);
        return info == null ? -1 : info.firstInstallTime;
    }

    public static long getLastUpdateTime(Context context) {
        PackageInfo info = info(context);
        return info == null ? -1 : info.lastUpdateTime;
    }

    public static String getAppVersion(Context context) {
        PackageInfo info = info(context);
        return info == null ? "" : info.versionName;
    }
}
