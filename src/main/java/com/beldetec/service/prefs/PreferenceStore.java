/*
 * Reads the app's settings through typed getters over the default shared preferences, each getter
 * with a fallback for a missing key, and opens a separate secure store for private values. Port
 * settings are kept as text and parsed on every read. The static helpers work on the stored data
 * without an instance: applyDefaults seeds values from the preference XML, and clearAll wipes the
 * default preferences and the file named by SECURE_FILE.
 */
package com.beldetec.service.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.beldetec.service.util.generator.PasswordGenerator;
import com.beldetec.service.util.secure.EncryptedSharedPreferences;
import com.beldetec.vpn.R;
import com.beldetec.vpn.StringDecryptor;

/**
 * The app's settings: plain ones in the default shared preferences, private ones in the secure store.
 */
public class PreferenceStore implements PreferenceKeys {

    private static final String SECURE_FILE = "secure_store";

    private final Context context;
    private final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * A new secure store object is built on every call from the file name SECURE_FILE and a
     * PasswordGenerator, so a caller doing several reads can keep the returned object.
     */
    public SharedPreferences getSecureStore() {
        return EncryptedSharedPreferences.create(context, SECURE_FILE,
                new PasswordGenerator.Builder(StringDecryptor.decrypt("")).build());
    }

    public String getSecureString(String key) {
        // A missing key yields "" rather than null.
        return getSecureStore().getString(key, "");
    }

    public static void applyDefaults(Context context) {
        // With readAgain set to true the XML is read again on each call, but values the user
        // already saved are kept.
        PreferenceManager.setDefaultValues(context, R.xml.app_preferences, true);
    }

    public static void clearAll(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply();
        // Clears the plain preferences file with the same name that is passed to the secure store;
        // apply() writes in the background.
        context.getSharedPreferences(SECURE_FILE, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public String getServerHost() {
        return prefs.getString(KEY_SERVER_HOST, "");
    }

    public int getServerPort() {
        // A stored value that is not a number makes parseInt throw NumberFormatException; with no
        // value the default "22" gives 22.
        return Integer.parseInt(prefs.getString(KEY_SERVER_PORT, "22"));
    }

    public String getUser() {
        return prefs.getString(KEY_USER, "");
    }

    public String getPassword() {
        return prefs.getString(KEY_PASSWORD, "");
    }

    public String getKnownHosts() {
        return prefs.getString(KEY_KNOWN_HOSTS, "");
    }

    public int getLocalPort() {
        return Integer.parseInt(prefs.getString(KEY_LOCAL_PORT, "1080"));
    }

    public String getLanguage() {
        return prefs.getString(KEY_LANGUAGE, "");
    }

    public boolean isTrafficMonitorEnabled() {
        return prefs.getBoolean(KEY_TRAFFIC_MONITOR, false);
    }

    public boolean isSecondaryModeEnabled() {
        return prefs.getBoolean(KEY_SECONDARY_MODE, false);
    }

    public boolean isDataStatusEnabled() {
        return prefs.getBoolean(KEY_DATA_STATUS, false);
    }

    public boolean isVerboseLogging() {
        return prefs.getBoolean(KEY_VERBOSE_LOG, false);
    }

    public boolean isVerboseLogEnabled() {
        // Reads the same key as isVerboseLogging.
        return isVerboseLogging();
    }

    public boolean isLaunchFlagEnabled() {
        return prefs.getBoolean(KEY_LAUNCH_FLAG, false);
    }

    public boolean isWakeLockEnabled() {
        return prefs.getBoolean(KEY_WAKE_LOCK, false);
    }
}
