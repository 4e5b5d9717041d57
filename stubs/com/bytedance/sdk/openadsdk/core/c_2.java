// Stand-in for the ByteDance open ad SDK internal type core.c_2 (not served): the SDK's SharedPreferences store; b(key, default) reads, a(key, value) writes.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.content.SharedPreferences;

public class c_2 {
    private static volatile c_2 instance;
    private final SharedPreferences prefs;

    private c_2(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + "_sdk_prefs", Context.MODE_PRIVATE);
    }

    public static c_2 a(Context context) {
        if (instance == null) {
            synchronized (c_2.class) {
                if (instance == null) {
                    instance = new c_2(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    /**
     * SharedPreferences throws ClassCastException when a key holds a value of another type; these
     * readers catch it and return the given default instead.
     */
    public int b(String key, int def) { try { return prefs.getInt(key, def); } catch (ClassCastException e) { return def; } }
    public boolean b(String key, boolean def) { try { return prefs.getBoolean(key, def); } catch (ClassCastException e) { return def; } }
    public String b(String key, String def) { try { return prefs.getString(key, def); } catch (ClassCastException e) { return def; } }
    public void a(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); }
    public void a(String key, int value) { prefs.edit().putInt(key, value).apply(); }
    public void a(String key, String value) { prefs.edit().putString(key, value).apply(); }
}
