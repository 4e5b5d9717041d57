/*
 * Names under which the app's settings are stored; the values are the literal preference keys, so
 * renaming one loses whatever was saved under the old name.
 */
package com.beldetec.service.prefs;

/**
 * Keys of the app's settings (default shared preferences).
 */
public interface PreferenceKeys {
    String KEY_SERVER_HOST = "serverHost";
    String KEY_SERVER_PORT = "serverPort";
    String KEY_USER = "serverUser";
    String KEY_PASSWORD = "serverPassword";
    String KEY_KNOWN_HOSTS = "serverKnownHosts";
    String KEY_LOCAL_PORT = "localSocksPort";
    String KEY_LANGUAGE = "language";
    String KEY_TRAFFIC_MONITOR = "trafficMonitor";
    String KEY_SECONDARY_MODE = "secondaryMode";
    String KEY_DATA_STATUS = "dataStatus";
    String KEY_VERBOSE_LOG = "verboseLog";
    String KEY_LAUNCH_FLAG = "launchFlag";
    String KEY_WAKE_LOCK = "wakeLock";
}
