package com.bytedance.sdk.openadsdk.device3;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;

public class IntentLauncher {

    /**
     * Open the given URI using an activity.
     *
     * @param activity The activity to be used for opening the URI.
     * @param uriString The URI string to be opened.
     */
    public static void openUri(Activity activity, String uriString) {
        if (!canOpenUri(activity, uriString)) {
            return;
        }

        Uri uri = Uri.parse(uriString);
        Intent intent = new Intent(StringDecryptor.decrypt(""), uri);
        com.bytedance.sdk.component.utils.ActivityUtils.startActivity(activity, intent, null);
    }

    /**
     * Start an activity for the given URI.
     *
     * @param activity The activity to start the URI activity.
     * @param uriString The URI string to be opened.
     * @return True if the activity has been started successfully, false otherwise.
     */
    public static boolean startUriActivity(Activity activity, String uriString) {
        if (!canOpenUri(activity, uriString)) {
            return false;
        }

        Uri uri = Uri.parse(uriString);

        Intent intent = new Intent(StringDecryptor.decrypt(""));
        intent.setData(uri);
        try {
            activity.startActivity(intent);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Check if a URI can be opened.
     *
     * @param activity The activity to check if it's alive.
     * @param uri The URI to be checked.
     * @return True if the URI can be opened, false otherwise.
     */
    public static boolean canOpenUri(Activity activity, String uri) {
        return isActivityAlive(activity) && !TextUtils.isEmpty(uri);
    }

    /**
     * Check if the specified activity is alive.
     *
     * @param activity The activity to be checked.
     * @return True if the activity is alive, false otherwise.
     */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }
}
