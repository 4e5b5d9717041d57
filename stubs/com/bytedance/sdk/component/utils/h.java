// Stand-in for the ad SDK's main-thread handler (not served).
package com.bytedance.sdk.component.utils;

import android.os.Handler;
import android.os.Looper;

public class h {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Handler a() {
        return MAIN;
    }

    public static Handler b() {
        return MAIN;
    }
}
