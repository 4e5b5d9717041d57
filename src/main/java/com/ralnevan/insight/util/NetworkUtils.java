/*
 * Reports connectivity from ConnectivityManager and TelephonyManager. getNetworkType reads the
 * active network: no manager or no available network gives NONE, and Wi-Fi gives WIFI. A mobile
 * network is split by the telephony network type into 3G, 4G or 5G, and anything else or any
 * failure gives UNKNOWN. getNetworkTypeName passes that result to getNetworkTypeLabel for a
 * display string. isNetworkAvailable repeats the same active-network check and returns only a
 * boolean.
 */
package com.ralnevan.insight.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.ralnevan.insight.upload.SessionInfo;
import com.beldetec.vpn.StringDecryptor;

public final class NetworkUtils {
    public static String getNetworkTypeName(Context context) {
        return getNetworkTypeLabel(getNetworkType(context));
    }

    public static String getNetworkTypeLabel(SessionInfo.NetworkType type) {
        // NONE and MOBILE_2G have no case, so they keep the initial empty label. A null type
        // throws inside the switch, is caught, and also yields the empty label.
        String label = "";

        try {
            switch(type) {
                case UNKNOWN:
                    label = StringDecryptor.decrypt("");
                    break;
                case MOBILE_2G:
                    label = StringDecryptor.decrypt("");
                    break;
                case MOBILE_3G:
                    label = StringDecryptor.decrypt("");
                    break;
                case WIFI:
                    label = StringDecryptor.decrypt("");
                    break;
                case MOBILE_4G:
                    label = StringDecryptor.decrypt("");
                    break;
                case MOBILE_5G:
                    label = StringDecryptor.decrypt("");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }

        return label;
    }

    public static boolean isNetworkAvailable(Context context) {
        // fallback is never changed, so every path except an available active network returns
        // false.
        boolean fallback = false;

        boolean available;
        try {
            // A null context throws here and is caught, giving false.
            ConnectivityManager manager = (ConnectivityManager)context.getSystemService(StringDecryptor.decrypt(""));
            if (manager == null) {
                return false;
            }

            NetworkInfo info = manager.getActiveNetworkInfo();
            available = fallback;
            if (info == null) {
                return available;
            }

            available = fallback;
            if (info.isAvailable()) {
                available = true;
                return available;
            }
        } catch (Exception e) {
            available = fallback;
            return available;
        }

        available = fallback;
        return available;
    }

    private static SessionInfo.NetworkType getNetworkType(Context context) {
        SessionInfo.NetworkType type;
        try {
            ConnectivityManager manager = (ConnectivityManager)context.getSystemService(StringDecryptor.decrypt(""));
            if (manager == null) {
                return SessionInfo.NetworkType.NONE;
            }

            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info == null || !info.isAvailable()) {
                return SessionInfo.NetworkType.NONE;
            }

            // 1 and 0 are ConnectivityManager.TYPE_WIFI and TYPE_MOBILE. Any other connection
            // type, such as Ethernet, becomes UNKNOWN.
            int connectionType = info.getType();
            if (1 == connectionType) {
                type = SessionInfo.NetworkType.WIFI;
                return type;
            }

            if (connectionType != 0) {
                type = SessionInfo.NetworkType.UNKNOWN;
                return type;
            }

            // Mobile connection: map the telephony network type to a generation.
            switch(((TelephonyManager)context.getSystemService(StringDecryptor.decrypt(""))).getNetworkType()) {
                // These are TelephonyManager network types such as UMTS (3), HSDPA (8) and HSPAP
                // (15). 13 is LTE and 20 is NR. The 2G codes such as GPRS (1) and EDGE (2) fall to
                // default, so MOBILE_2G is never returned here.
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                    type = SessionInfo.NetworkType.MOBILE_3G;
                    return type;
                case 13:
                    type = SessionInfo.NetworkType.MOBILE_4G;
                    return type;
                case 20:
                    type = SessionInfo.NetworkType.MOBILE_5G;
                    return type;
                default:
                    type = SessionInfo.NetworkType.UNKNOWN;
                    return type;
            }
        } catch (Throwable e) {
            // Any throwable, including a failed telephony lookup, gives UNKNOWN rather than NONE.
            type = SessionInfo.NetworkType.UNKNOWN;
            return type;
        }
    }
}
