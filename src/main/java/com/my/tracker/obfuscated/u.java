/*
 * Classifies the current launch as a first run for the current user id, a version update, or
 * neither, and records the outcome. Version code and name come from the package info and are
 * compared with values kept in SharedPrefsStore. A first run stores the install time, install
 * source and referrer result through the tracker, and an update passes the old and new versions
 * on. Afterwards sensors.a receives a time, and for a first run or an update the current version
 * and a timestamp are saved so the next launch compares against them.
 */
package com.my.tracker.obfuscated;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.beldetec.vpn.StringDecryptor;

public final class u {

    /**
     * Returns at once; the check itself runs on TaskExecutor.
     */
    public static void a(final t0 settings, final EventTracker tracker, final q0 sensors, final Context context) {
        final Runnable runnable = () -> a(context, settings, tracker, sensors);

        TaskExecutor.execute(runnable);
    }

    private static void a(
            Context context,
            final t0 settings,
            final EventTracker tracker,
            final q0 sensors) {

        final String tmpVersionCode;
        final String tmpVersionName;
        final PackageInfo packageInfo = DeviceInfo.getPackageInfo(context);
        if (packageInfo != null) {
            // API 28 and above expose a long version code, and older levels only the int field;
            // code 42 becomes "42" either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                tmpVersionCode = Long.toString(packageInfo.getLongVersionCode());
            } else {
                tmpVersionCode = Integer.toString(packageInfo.versionCode);
            }
            tmpVersionName = packageInfo.versionName;
        } else {
            // Without package info both strings are empty, so a stored non-empty version code
            // takes the update branch.
            tmpVersionCode = "";
            tmpVersionName = "";
        }

        final SharedPrefsStore prefsStore = SharedPrefsStore.getInstance(context);

        final String versionCode = tmpVersionCode;
        final String versionName = tmpVersionName;
        final String prevVersionCode = prefsStore.getStringA();

        final int install;
        final String addon = settings.f();
        // The first-run branch is chosen whenever the user id differs from the stored one, so
        // changing the user id repeats it; the value is then written with setStringE.
        if (!addon.equals(prefsStore.getStringB())) {
            s0.a(StringDecryptor.decrypt(""));

            final long installBegin;
            if (packageInfo != null) {
                // The install start is 0 when no package info is available.
                installBegin = TimeUtils.fromMillis(packageInfo.firstInstallTime);
            } else {
                installBegin = 0L;
            }

            install = 1;

            final ReferrerResolver referrerResolver = ReferrerResolver.create(
                    tracker,
                    settings,
                    context
            );

            final ReferrerResolver.ReferrerResult referrerResult = referrerResolver.resolve();
            tracker.storeRecordAsync(installBegin, DeviceInfo.getInstallSource(context), referrerResult);
            // Runs only after the record is queued, as a fallback when resolve() returned null.
            if (referrerResult == null) referrerResolver.loadFromResources();

            prefsStore.setStringE(addon);
        } else if (!versionCode.equals(prevVersionCode)) {
            // An empty previous code marks the first version ever stored; otherwise the old and
            // new codes are both included.
            if (prevVersionCode.isEmpty()) {
                s0.a(StringDecryptor.decrypt(""));
            } else {
                s0.a(StringDecryptor.decrypt("") + prevVersionCode +
                        StringDecryptor.decrypt("") + versionCode);
            }

            install = 2;

            final String uuid = prefsStore.getStringD();
            tracker.trackFieldsAsync(uuid, prevVersionCode, versionName, versionCode, DeviceInfo.getInstallSource(context));
        } else {
            install = 0;
        }

        // 0 passes the stored first-session time; 1 saves the current time and passes it; 2 passes
        // the stored time again.
        if (install == 0) {
            s0.a(StringDecryptor.decrypt(""));
            final long firstSessionTime = prefsStore.getLongH();
            sensors.a(firstSessionTime);
        } else {
            final long dt = TimeUtils.currentTime();
            if (install == 1) {
                prefsStore.saveLong(dt);
                sensors.a(dt);
            } else if (install == 2) {
                final long firstSessionTime = prefsStore.getLongH();
                sensors.a(firstSessionTime);
            }

            // Saved only after classifying, so the next launch compares against this version.
            prefsStore.setStringD(versionCode);
            prefsStore.setStringG(versionName);
            prefsStore.setLongB(dt);
        }
    }
}
