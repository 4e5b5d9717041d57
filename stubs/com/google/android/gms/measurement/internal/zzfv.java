// Stand-in for Google Analytics for Firebase internal measurement holder (not served): one per process, gives the logger.
package com.google.android.gms.measurement.internal;

import android.content.Context;

public final class zzfv {
    private static volatile zzfv instance;
    private final zzel logger = new zzel();

    private zzfv() {
    }

    public static zzfv zzp(Context context, Object params, Long initTime) {
        if (instance == null) {
            synchronized (zzfv.class) {
                if (instance == null) {
                    instance = new zzfv();
                }
            }
        }
        return instance;
    }

    public zzel zzay() {
        return logger;
    }

    // Checks that the holder is set up; nothing to check here.
    public void zzaw() {
    }
}
