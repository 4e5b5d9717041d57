// Stand-in for Ogury consent storage (not served): the SDK key the form was shown for, and the purchase-token flag, in SharedPreferences.
package com.ogury.cm.internal;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentStorage {
    private static final String FILE = "ogury_consent";
    private static final String SDK_KEY = "sdk_key";
    private static final String FETCHED = "consent_fetched";
    private static final String TOKEN = "purchase_token";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getStoredSdkKey(Context context) {
        return prefs(context).getString(SDK_KEY, "");
    }

    public static boolean hasStoredToken(Context context) {
        return prefs(context).contains(TOKEN);
    }

    public static void markConsentFetched(Context context) {
        prefs(context).edit().putBoolean(FETCHED, true).apply();
    }

    // Forgets what was stored for the key, so the next ask goes to the server again.
    public static void resetForSdkKey(Context context, String sdkKey) {
        SharedPreferences preferences = prefs(context);
        if (sdkKey != null && sdkKey.equals(preferences.getString(SDK_KEY, null))) {
            preferences.edit().remove(SDK_KEY).remove(FETCHED).apply();
        }
    }

    public void storeSdkKey(Context context, String sdkKey) {
        prefs(context).edit().putString(SDK_KEY, sdkKey).apply();
    }

    // Keeps the key the controller works with; nothing to migrate here.
    public void updateSdkKey(String sdkKey, Context context) {
    }
}
