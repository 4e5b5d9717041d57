/*
 * Loads the newest stored config from DatabaseHelper into a static JSONObject when constructed. It
 * reads the servers, the server list and the version with opt getters, which give a null array, 0
 * or "" for a missing key instead of throwing. Because the object is static, every instance and
 * getConfig see the config loaded last.
 */
package com.beldetec.vpn.config;

import android.content.Context;

import com.beldetec.vpn.StringDecryptor;
import com.trilead.ssh2.channel.RemoteX11AcceptThread;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.GeneralSecurityException;

/**
 * The app config in force (read from {@link DatabaseHelper}): its networks, its servers and its version.
 */
public class ConfigStore {

    private static final String KEY_SERVERS = StringDecryptor.decrypt("");
    private static final String KEY_SERVER_LIST = StringDecryptor.decrypt("");
    private static final String KEY_VERSION_CODE = StringDecryptor.decrypt("");
    private static final String KEY_VERSION_NAME = StringDecryptor.decrypt("");

    /**
     * Starts empty, so getConfig called before any instance is built returns an empty object.
     */
    private static JSONObject config = new JSONObject();

    public ConfigStore(Context context) {
        config = parse(new DatabaseHelper(context).readConfig());
    }

    // The stored config is plain JSON (first run) or XXTEA text (after an update).
    private static JSONObject parse(String stored) {
        try {
            return new JSONObject(stored);
        } catch (JSONException plain) {
            try {
                // The XXTEA key is itself produced by CryptoUtil.decryptBase64, with
                // RemoteX11AcceptThread.key as the passphrase.
                String key = CryptoUtil.decryptBase64(new String(new byte[]{}), RemoteX11AcceptThread.key);
                return new JSONObject(Xxtea.decryptBase64Text(stored, key));
            } catch (GeneralSecurityException | JSONException | RuntimeException e) {
                return new JSONObject();
            }
        }
    }

    public static JSONObject getConfig() {
        return config;
    }

    public JSONArray getServers() {
        return config.optJSONArray(KEY_SERVERS);
    }

    public JSONArray getServerList() {
        return config.optJSONArray(KEY_SERVER_LIST);
    }

    public int getConfigInt() {
        return config.optInt(KEY_VERSION_CODE);
    }

    public String getConfigString() {
        return config.optString(KEY_VERSION_NAME);
    }
}
