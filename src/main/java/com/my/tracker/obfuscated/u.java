package com.my.tracker.obfuscated;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.beldetec.vpn.StringDecryptor;

public final class u {

    public static void a(final t0 settings, final m tracker, final q0 sensors, final Context context) {
        final Runnable runnable = () -> a(context, settings, tracker, sensors);

        d.a(runnable);
    }

    private static void a(
            Context context,
            final t0 settings,
            final m tracker,
            final q0 sensors) {

        final String tmpVersionCode;
        final String tmpVersionName;
        final PackageInfo packageInfo = h.a(context);
        if (packageInfo != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                tmpVersionCode = Long.toString(packageInfo.getLongVersionCode());
            } else {
                tmpVersionCode = Integer.toString(packageInfo.versionCode);
            }
            tmpVersionName = packageInfo.versionName;
        } else {
            tmpVersionCode = "";
            tmpVersionName = "";
        }

        final i0 prefsStore = i0.a(context);

        final String versionCode = tmpVersionCode;
        final String versionName = tmpVersionName;
        final String prevVersionCode = prefsStore.a();

        final int install;
        final String addon = settings.f();
        if (!addon.equals(prefsStore.b())) {
            s0.a(StringDecryptor.decrypt(""));

            final long installBegin;
            if (packageInfo != null) {
                installBegin = r0.b(packageInfo.firstInstallTime);
            } else {
                installBegin = 0L;
            }

            install = 1;

            final h0 referrerResolver = h0.a(
                    tracker,
                    settings,
                    context
            );

            final h0.a_2 referrerResult = referrerResolver.a();
            tracker.a(installBegin, h.b(context), referrerResult);
            if (referrerResult == null) referrerResolver.c();

            prefsStore.e(addon);
        } else if (!versionCode.equals(prevVersionCode)) {
            if (prevVersionCode.isEmpty()) {
                s0.a(StringDecryptor.decrypt(""));
            } else {
                s0.a(StringDecryptor.decrypt("") + prevVersionCode +
                        StringDecryptor.decrypt("") + versionCode);
            }

            install = 2;

            final String uuid = prefsStore.d();
            tracker.a(uuid, prevVersionCode, versionName, versionCode, h.b(context));
        } else {
            install = 0;
        }

        if (install == 0) {
            s0.a(StringDecryptor.decrypt(""));
            final long firstSessionTime = prefsStore.h();
            sensors.a(firstSessionTime);
        } else {
            final long dt = r0.a();
            if (install == 1) {
                prefsStore.a(dt);
                sensors.a(dt);
            } else if (install == 2) {
                final long firstSessionTime = prefsStore.h();
                sensors.a(firstSessionTime);
            }

            prefsStore.d(versionCode);
            prefsStore.g(versionName);
            prefsStore.b(dt);
        }
    }
}
