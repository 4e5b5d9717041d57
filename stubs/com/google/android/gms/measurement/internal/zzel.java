// Stand-in for Google Analytics for Firebase internal logger (not served): warnings and verbose lines go to logcat.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public final class zzel {
    private static final String TAG = "FA";
    private final Level warn = new Level(Log.WARN);
    private final Level verbose = new Level(Log.VERBOSE);

    public Level zzk() {
        return warn;
    }

    public Level zzj() {
        return verbose;
    }

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void zza(String message) {
            Log.println(priority, TAG, message);
        }

        public void zzb(String message, Object arg) {
            Log.println(priority, TAG, message + " " + arg);
        }
    }
}
