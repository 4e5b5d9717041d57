// Stand-in for AppLovin SDK internal Utils (not served): device, thread and map helpers the SDK parts call.
package com.applovin.impl.sdk.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Looper;

import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.w;
import com.applovin.mediation.MaxAdFormat;

import org.json.JSONObject;

import java.io.Closeable;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class Utils {
    public static boolean isExoPlayerEligible = true;

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void close(Closeable closeable, n sdk) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Throwable th) {
            if (sdk != null) sdk.A().b("Utils", "Unable to close stream", th);
        }
    }

    public static String getAndroidOSInfo() {
        return Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
    }

    public static String getUserEngagementSdkVersion() {
        return null;
    }

    public static Object tryToGetExoPlayerVersionCode() {
        return null;
    }

    public static boolean checkExoPlayerEligibility(n sdk) {
        if (!isExoPlayerEligible) return false;
        try {
            Class.forName("com.google.android.exoplayer2.ExoPlayer");
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    public static List<String> checkCachedResourcesExist(boolean outOfContext, com.applovin.impl.sdk.ad.e ad, n sdk, Context context) {
        return new ArrayList<>();
    }

    public static int getVideoCompletionPercent(JSONObject json) {
        int percent = JsonUtils.getInt(json, "video_completion_percent", -1);
        return percent >= 0 && percent <= 100 ? percent : 95;
    }

    public static boolean isDspDemoApp(Context context) {
        return false;
    }

    public static boolean isPubInDebugMode(Context context) {
        try {
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Throwable th) {
            return false;
        }
    }

    public static boolean isVPNConnected() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = networkInterface.getName();
                if (networkInterface.isUp() && (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("ipsec"))) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    public static boolean isVideoMutedInitially(n sdk) {
        return sdk.p().isMuted();
    }

    public static void maybeHandleNoFillResponseForPublisher(String adUnitId, MaxAdFormat format, JSONObject response, n sdk) {
        if (w.a()) w.f("Utils", "No fill for " + adUnitId);
    }

    public static String retrieveLauncherActivityFullyQualifiedName(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(context.getPackageName());
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 0);
        return activities.isEmpty() ? null : activities.get(0).activityInfo.name;
    }

    public static long secondsToMillisLong(float seconds) {
        return Math.round(seconds * TimeUnit.SECONDS.toMillis(1));
    }

    public static String shortenKey(String key) {
        if (key == null || key.length() <= 4) return key;
        return key.substring(key.length() - 4);
    }

    public static void showAlert(String title, String message, Context context) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static Map<String, String> stringifyObjectMap(Map<String, Object> map) {
        Map<String, String> result = new HashMap<>();
        if (map == null) return result;
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() != null) result.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return result;
    }
}
