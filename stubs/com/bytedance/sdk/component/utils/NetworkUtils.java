// Stand-in for the ad SDK's network state helper (not served): tells whether a network is connected.
package com.bytedance.sdk.component.utils;

import android.content.Context;

public class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        return context != null && com.bytedance.sdk.component.e.d.e.a(context);
    }
}
