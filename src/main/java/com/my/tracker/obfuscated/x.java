/*
 * Once per process, schedules a background read of the app's manifest meta-data and calls
 * s0.a(true) only when a fixed key holds the integer 1.
 */
package com.my.tracker.obfuscated;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.beldetec.vpn.StringDecryptor;

import java.util.concurrent.atomic.AtomicBoolean;

public final class x {

    // set once the check has been scheduled
    private static final AtomicBoolean a = new AtomicBoolean();

    public static void a(final Context context) {
        // Only the first caller schedules the task; later calls return at once, even when that
        // first check failed.
        if (!a.compareAndSet(false, true)) {
            s0.a(StringDecryptor.decrypt(""));
            return;
        }

        TaskExecutor.execute(() -> {
            try {
                final ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(),
                        PackageManager.GET_META_DATA
                );
                // The Integer cast throws on a non-integer value, and missing meta-data throws
                // too; both are caught and ignored.
                final Integer debugFlag = (Integer) appInfo.metaData.get(
                        StringDecryptor.decrypt("")
                );
                // Null or any value other than 1 leaves everything unchanged.
                if (debugFlag == null || debugFlag != 1) {
                    return;
                }
                s0.a(true);
            } catch (final Exception ignored) {
            }
        });
    }
}
