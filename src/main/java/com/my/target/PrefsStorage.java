/*
 * Wraps one private SharedPreferences file as a process-wide singleton with a few fixed-key
 * getters and setters. Every accessor goes through the four read and write helpers. These commit
 * synchronously and catch any Throwable, logging it instead of passing it up. Reads never return
 * null: a missing string comes back as "" and a missing int as -1.
 */
package com.my.target;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.beldetec.vpn.StringDecryptor;

public class PrefsStorage {
    /**
     * volatile makes the double-checked locking in getInstance work: a thread that sees a non-null
     * value also sees a fully built object.
     */
    public static volatile PrefsStorage instance;
    public final SharedPreferences preferences;

    public PrefsStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PrefsStorage getInstance(Context context) {
        // The local copy means the volatile field is read once on the fast path.
        PrefsStorage localInstance = instance;
        if (localInstance == null) {
            synchronized (PrefsStorage.class) {
                // The second check inside the lock lets only one of two threads racing on the
                // first call create the instance.
                localInstance = instance;
                if (localInstance == null) {
                    // The context is used only on the first call; contexts passed later are
                    // ignored.
                    SharedPreferences preferences = context.getSharedPreferences(StringDecryptor.decrypt(""), Context.MODE_PRIVATE);
                    instance = localInstance = new PrefsStorage(preferences);
                }
            }
        }
        return localInstance;
    }

    public int getIntValue() {
        return readInt(StringDecryptor.decrypt(""));
    }

    public void setIntValue(int value) {
        writeInt(StringDecryptor.decrypt(""), value);
    }

    public String getStringValue() {
        return readString(StringDecryptor.decrypt(""));
    }

    public void setSecondaryString(String value) {
        this.writeString(StringDecryptor.decrypt(""), value);
    }


    public String getSecondaryString() {
        return readString(StringDecryptor.decrypt(""));
    }


    public void setTertiaryString(String value) {
        writeString(StringDecryptor.decrypt(""), value);
    }

    public void setQuaternaryString(String value) {
        writeString(StringDecryptor.decrypt(""), value);
    }

    public String getTertiaryString() {
        return readString(StringDecryptor.decrypt(""));
    }

    @SuppressLint("ApplySharedPref")
    public final void writeInt(String key, int value) {
        try {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(key, value);
            // commit blocks until the write is done, which the lint suppression allows. Its
            // boolean result is not checked.
            editor.commit();
        } catch (Throwable t) {
            Logger2.error(StringDecryptor.decrypt("") + t);
        }
    }

    public final int readInt(String key) {
        try {
            // A missing key gives -1, but an exception gives 0, so a failure reads the same as a
            // stored 0.
            return preferences.getInt(key, -1);
        } catch (Throwable th) {
            Logger2.error(StringDecryptor.decrypt("") + th);
            return 0;
        }
    }

    @SuppressLint("ApplySharedPref")
    public final void writeString(String key, String value) {
        try {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString(key, value);
            edit.commit();
        } catch (Throwable th) {
            Logger2.error(StringDecryptor.decrypt("") + th);
        }
    }

    public final String readString(String key) {
        try {
            String value = preferences.getString(key, null);
            // An absent value and a stored empty string both come back as "".
            return value != null ? value : "";
        } catch (Throwable th) {
            Logger2.error(StringDecryptor.decrypt("") + th);
            return "";
        }
    }
}
