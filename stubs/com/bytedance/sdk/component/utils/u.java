// Stand-in for the ad SDK's named typed preferences (not served): one SharedPreferences file per name; b(key, default) reads, a(key, value) writes, a(key) reads a string, b(key) removes.
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Set;

public class u {
    private final SharedPreferences prefs;

    private u(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static u a(String name, Context context) {
        return new u(context.getSharedPreferences(TextUtils.isEmpty(name) ? context.getPackageName() + "_prefs" : name, Context.MODE_PRIVATE));
    }

    public String a(String key) {
        return prefs.getString(key, null);
    }

    public void b(String key) {
        prefs.edit().remove(key).apply();
    }

    public void a(String key, String value) { prefs.edit().putString(key, value).apply(); }
    public void a(String key, int value) { prefs.edit().putInt(key, value).apply(); }
    public void a(String key, long value) { prefs.edit().putLong(key, value).apply(); }
    public void a(String key, float value) { prefs.edit().putFloat(key, value).apply(); }
    public void a(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); }
    public void a(String key, Set<String> value) { prefs.edit().putStringSet(key, value).apply(); }

    public String b(String key, String def) { try { return prefs.getString(key, def); } catch (ClassCastException e) { return def; } }
    public int b(String key, int def) { try { return prefs.getInt(key, def); } catch (ClassCastException e) { return def; } }
    public long b(String key, long def) { try { return prefs.getLong(key, def); } catch (ClassCastException e) { return def; } }
    public float b(String key, float def) { try { return prefs.getFloat(key, def); } catch (ClassCastException e) { return def; } }
    public boolean b(String key, boolean def) { try { return prefs.getBoolean(key, def); } catch (ClassCastException e) { return def; } }
    public Set<String> b(String key, Set<String> def) { try { return prefs.getStringSet(key, def); } catch (ClassCastException e) { return def; } }
}
