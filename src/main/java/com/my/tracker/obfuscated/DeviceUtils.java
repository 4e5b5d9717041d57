/*
 * Static device checks: one tests a permission for the calling process or this app, and one tests
 * the manufacturer, which applies only below API level 23.
 */
package com.my.tracker.obfuscated;

import android.content.Context;
import android.os.Build;

import com.beldetec.vpn.StringDecryptor;

public final class DeviceUtils {
    public static boolean hasPermission(String permission, Context context) {
        // A result of 0 equals PackageManager.PERMISSION_GRANTED.
        return context.checkCallingOrSelfPermission(permission) == 0;
    }

    public static boolean isOldVendorDevice() {
        if (Build.VERSION.SDK_INT >= 23) {
            return false;
        }
        String manufacturer = Build.MANUFACTURER;
        return StringDecryptor.decrypt("").equalsIgnoreCase(manufacturer) || StringDecryptor.decrypt("").equalsIgnoreCase(manufacturer);
    }
}
