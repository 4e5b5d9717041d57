// Stand-in for Vungle internal preferences (not served): typed values in SharedPreferences, written on c().
package com.vungle.warren.k0;

import android.content.Context;
import android.content.SharedPreferences;

public class f {
    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public f(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private synchronized SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }

    public f l(String key, boolean value) {
        edit().putBoolean(key, value);
        return this;
    }

    public f j(String key, String value) {
        edit().putString(key, value);
        return this;
    }

    public f i(String key, int value) {
        edit().putInt(key, value);
        return this;
    }

    public synchronized void c() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }

    public boolean d(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String f(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int e(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }
}
