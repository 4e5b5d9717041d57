/*
 * Stores per-key campaign data in one SharedPreferences store obtained through n1.c. Each instance
 * reads and writes only its key b, while the static methods act on the whole store: replace it,
 * prune it, or dump it as JSON. a(Context, JSONObject) saves JSON text under b and c(Context)
 * saves a timestamp long under b, so the two overwrite each other.
 */
package com.appodeal.ads.utils.campaign_frequency;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.appodeal.ads.n1;
import com.appodeal.ads.utils.Log;
import com.beldetec.vpn.StringDecryptor;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

class a_2 implements c_2 {
    /**
     * Preference key this instance reads and writes.
     */
    private final String b;

    a_2(String key) {
        this.b = key;
    }

    /**
     * Clears every existing entry, then writes each top-level value of storage as a string. A key
     * whose value can't be read as a string is logged and skipped, and the remaining keys are
     * still written.
     */
    public static void b(Context context, JSONObject storage) {
        SharedPreferences.Editor editor = n1.c(context, StringDecryptor.decrypt("")).d().edit();
        editor.clear();
        for (Iterator<String> i = storage.keys(); i.hasNext();) {
            try {
                String key = i.next();
                editor.putString(key, storage.getString(key));
            } catch (Exception e) {
                Log.log(e);
            }
        }

        editor.apply();
    }

    // Drop campaigns data, impressions older than 72h
    public static void d(Context context) {
        SharedPreferences preferences = n1.c(context, StringDecryptor.decrypt("")).d();
        SharedPreferences.Editor editor = preferences.edit();
        Map<String, ?> storage = preferences.getAll();

        // Cutoff is now minus 72 hours. For example, with now = 300,000,000 ms the cutoff is
        // 300,000,000 − 259,200,000 = 40,800,000, so a timestamp of 40,000,000 is removed.
        long expiry = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(72);
        for (Map.Entry<String, ?> entry : storage.entrySet()) {
            try {
                if ((Long) entry.getValue() < expiry) {
                    editor.remove(entry.getKey());
                }
            } catch (Exception e) {
                editor.remove(entry.getKey());
            }
        }

        editor.apply();
    }

    /**
     * Parses every stored value as a JSONObject. Entries that fail, such as Long timestamps or
     * malformed text, are logged and left out of the result.
     */
    public static JSONObject e(Context context) {
        SharedPreferences preferences = n1.c(context, StringDecryptor.decrypt("")).d();
        Map<String, ?> storage = preferences.getAll();
        JSONObject all = new JSONObject();
        for (Map.Entry<String, ?> entry : storage.entrySet()) {
            try {
                all.put(entry.getKey(), new JSONObject((String)entry.getValue()));
            } catch (Exception e) {
                Log.log(e);
            }
        }

        return all;
    }

    @Override
    public JSONObject a(Context context) {
        SharedPreferences preferences = n1.c(context, StringDecryptor.decrypt("")).d();
        if (preferences.contains(b)) {
            String data = preferences.getString(b, null);
            if (!TextUtils.isEmpty(data)) {
                try {
                    assert data != null;
                    return new JSONObject(data);
                } catch (Exception e) {
                    Log.log(e);
                }
            }
        }

        return null;
    }

    /**
     * Errors such as a null data are logged and nothing is stored.
     */
    @Override
    public void a(Context context, JSONObject data) {
        try {
            SharedPreferences.Editor editor = n1.c(context, StringDecryptor.decrypt("")).d().edit();
            editor.putString(b, data.toString()).apply();
        } catch (Exception e) {
            Log.log(e);
        }
    }

    @Override
    public boolean b(Context context) {
        SharedPreferences preferences = n1.c(context, StringDecryptor.decrypt("")).d();
        return preferences.contains(b);
    }

    /**
     * Writes the current time in milliseconds under key b through the editor from n1.c(...).a(),
     * replacing any JSON saved there.
     */
    @Override
    public void c(Context context) {
        try {
            SharedPreferences.Editor editor = n1.c(context, StringDecryptor.decrypt("")).a();
            editor.putLong(b, System.currentTimeMillis()).apply();
        } catch (Exception e) {
            Log.log(e);
        }
    }
}
