/*
 * Logs diagnostics through l.e: the current process name, which of the three permissions from
 * getRequiredPermissions the manifest does not request, and a note when the device SDK or the
 * target SDK is below API 23. It does nothing unless o.a() returns a context and l.c() returns
 * true. The manifest check and the SDK check each sit in their own try, so a failure is logged
 * through l.c and the remaining steps still run. A closing message is logged only when required
 * permissions are missing.
 */
package com.bytedance.sdk.openadsdk.device3;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.core.o;
import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

public class PermissionChecker {

    /**
     * Log permission status and perform checks.
     */
    public static void logPermissionStatus() {
        Context context = o.a();
        if (context == null) {
            return;
        }
        if (!l.c()) {
            return;
        }

        String currentProcessName = getCurrentProcessName(context);
        l.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + currentProcessName);


        l.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        // Becomes false only when the manifest lists permissions and some required ones are
        // missing; an empty list or a failed lookup leaves it true.
        boolean permissionsGranted = true;


        String packageName = context.getPackageName();
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        PackageManager packageManager = context.getPackageManager();

        try {
            // GET_PERMISSIONS is needed for requestedPermissions to be filled.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            // Get a list of all manifest permissions
            String[] manifestPermissions = packageInfo.requestedPermissions;
            if (manifestPermissions != null && manifestPermissions.length > 0) {
                // Check if permissions are declared
                List<String> allPermissions = getRequiredPermissions();
                for (String manifestPermission : manifestPermissions) {
                    if (manifestPermission != null) {
                        // Crosses off each declared permission. Example: required A, B, C checked
                        // against manifest A, C, D leaves only B, so one message is logged, for B.
                        allPermissions.remove(manifestPermission);
                    }

                }

                if (allPermissions.isEmpty()) {
                    l.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                } else {
                    permissionsGranted = false;
                    for (String permission : allPermissions) {
                        l.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + permission + StringDecryptor.decrypt(""));
                    }
                }
            } else {
                l.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }
        } catch (Throwable e) {
            l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
        }


        try {
            int sdkInt = Build.VERSION.SDK_INT;
            // Runtime permission requests start at API 23 (M); the note is logged if either the
            // device or the app's target is lower, for example target 22 on a device at API 30.
            if (sdkInt < Build.VERSION_CODES.M || targetSdkVersion < Build.VERSION_CODES.M) {
                l.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + targetSdkVersion + StringDecryptor.decrypt("") + sdkInt + StringDecryptor.decrypt("") + Build.VERSION_CODES.M);
            }

        } catch (Throwable throwable) {
            l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), throwable);
        }

        if (!permissionsGranted) {
            l.e(
                    StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }


        l.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    }

    /**
     * Builds the list of permissions expected in the manifest.
     *
     * @return The list of required of permissions
     */
    private static List<String> getRequiredPermissions() {
        List<String> permissions = new ArrayList<>();

        permissions.add(StringDecryptor.decrypt(""));
        permissions.add(StringDecryptor.decrypt(""));
        permissions.add(StringDecryptor.decrypt(""));

        return permissions;
    }

    /**
     * Get current process name.
     *
     * @param context The context.
     * @return The current process name.
     */
    private static String getCurrentProcessName(Context context) {
        // Any exception, or no process with a matching pid, falls through to the fixed default
        // name.
        try {
            int myPid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) context.getSystemService(StringDecryptor.decrypt(""));
            if (manager != null) {
                List<ActivityManager.RunningAppProcessInfo> list = manager.getRunningAppProcesses();

                for (ActivityManager.RunningAppProcessInfo appProcess : list) {
                    if (appProcess.pid == myPid) {
                        return appProcess.processName;
                    }
                }
            }

        } catch (Throwable ignored) {
        }
        return StringDecryptor.decrypt("");
    }
}
