// Stand-in for the ad SDK's short-named network helper (not served): connectivity and network type from SystemUtils, and whether a URL is http(s).
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.text.TextUtils;

public class o {
    public static boolean a(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean a(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    public static int b(Context context) {
        return SystemUtils.getNetworkType(context);
    }

    public static int c(Context context) {
        return context == null ? SystemUtils.NETWORK_NONE : SystemUtils.getNetworkType(context);
    }

    public static boolean d(Context context) {
        return context != null && SystemUtils.isWifi(context);
    }
}
