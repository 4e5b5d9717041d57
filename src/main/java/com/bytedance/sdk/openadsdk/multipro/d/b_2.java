/*
 * Reads and writes Android SharedPreferences files by name, with a per-process memory cache in
 * front of them. Writers store through the editor with apply() and then record the value in the
 * cache, and they skip the write when the cached value already equals it. Readers check the cache
 * first; on a miss they load from the file by a type name and cache what they find. Empty file
 * names map to one default name through a(String), and removals and clears keep the cache in step
 * with the file.
 */
package com.bytedance.sdk.openadsdk.multipro.d;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The cache is held through a SoftReference, so the whole map may be dropped under memory
 * pressure. Each user checks for a null referent, and the cache writer rebuilds it.
 */
class b_2 {

    // 内存缓存：文件名 -> (key -> value)
    private static SoftReference<ConcurrentHashMap<String, Map<String, Object>>> a;

    private static String a(String name) {
        // Every path normalizes the name with this, so null and "" address the same file and the
        // same cache entry.
        return TextUtils.isEmpty(name) ? StringDecryptor.decrypt("") : name;
    }

    private static void b(String spName) {
        if (a == null || a.get() == null) {
            return;
        }
        // Clears only this file's entry map; the outer cache and other files stay untouched.
        Map<String, Object> caches = a.get().get(a(spName));
        if (caches != null) {
            caches.clear();
        }
    }

    private static SharedPreferences c(Context context, String spName) {
        if (context == null) {
            return null;
        }
        // A null context gives null, and most callers then fall back to their default or return
        // early.
        return context.getSharedPreferences(a(spName), Context.MODE_PRIVATE);
    }

    private static Object a(String spName, String key) {
        if (a != null) {
            ConcurrentHashMap<String, Map<String, Object>> configs = a.get();
            if (configs != null) {
                Map<String, Object> caches = configs.get(a(spName));
                if (caches != null) {
                    return caches.get(key);
                }
            }
        }
        return null;
    }

    private static String c(Context context, String sp, String key, String defaultValue) {
        SharedPreferences prefs = c(context, sp);
        if (prefs == null) {
            return defaultValue;
        }
        return prefs.getString(key, defaultValue);
    }

    private static Object b(Context context, String sp, String key, String type) {
        sp = a(sp);
        // An absent key returns null rather than a typed default, so callers can tell a missing
        // key from a stored zero or false.
        if (!a(context, sp, key)) {
            return null;
        }
        // Type names are matched case-insensitively. The primitive literals in these calls select
        // the private typed readers below rather than the generic writer, because Java prefers an
        // overload without boxing.
        if (type.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
            return c(context, sp, key, null);
        } else if (type.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
            return a(context, sp, key, false);
        } else if (type.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
            return a(context, sp, key, 0);
        } else if (type.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
            return a(context, sp, key, 0L);
        } else if (type.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
            return a(context, sp, key, 0f);
        } else if (type.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
            return c(context, sp, key, null);
        }
        // Unknown type names also give null.
        return null;
    }

    private static void a(String spName, String key, Object object) {
        // Rebuilds the outer map when it was never created or when the SoftReference has been
        // cleared.
        if (a == null || a.get() == null) {
            ConcurrentHashMap<String, Map<String, Object>> configs = new ConcurrentHashMap<>();
            a = new SoftReference<>(configs);
        }
        spName = a(spName);
        ConcurrentHashMap<String, Map<String, Object>> configs = a.get();
        if (configs.get(spName) == null) {
            configs.put(spName, new HashMap<String, Object>());
        }
        // Inner maps are plain HashMaps, so they accept the null that a(Context, String, String,
        // String) caches for a missing key. That null still reads back as a miss.
        configs.get(spName).put(key, object);
    }

    static synchronized <T> void a(Context context, String spName, String key, T value) {
        SharedPreferences prefs = c(context, spName);
        if (prefs == null) {
            return;
        }
        // value must be non-null, since equals is called on it. When it equals the cached value,
        // the editor is never opened.
        if (value.equals(a(spName, key))) {
            return;
        }
        SharedPreferences.Editor edit = prefs.edit();
        // Types other than these five still reach apply() and the cache update, but nothing is put
        // into the file.
        if (value instanceof Boolean) {
            edit.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            edit.putString(key, (String) value);
        } else if (value instanceof Integer) {
            edit.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            edit.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            edit.putFloat(key, (Float) value);
        }
        edit.apply();
        // apply() writes to disk asynchronously, while the cache is updated right away, so later
        // cached reads see the new value at once.
        a(spName, key, value);
    }

    static void b(Context context, String spName, String key) {
        try {
            SharedPreferences prefs = c(context, spName);
            if (prefs == null) {
                return;
            }
            SharedPreferences.Editor edit = prefs.edit();
            edit.remove(key);
            edit.apply();

            if (a != null && a.get() != null) {
                spName = a(spName);

                Map<String, Object> objectMap = a.get().get(spName);
                // With no cached entries for this file there is nothing to drop from memory.
                if (objectMap == null || objectMap.size() == 0) {
                    return;
                }
                objectMap.remove(key);
            }
        } catch (Throwable th) {
        }
    }

    static Map<String, ?> b(Context context, String spName) {
        SharedPreferences prefs = c(context, spName);
        // Unlike most helpers this has no null check; a null context leaves prefs null, and getAll
        // throws.
        return prefs.getAll();
    }

    static String a(Context context, String spName, String key, String type) {
        Object value = a(spName, key);
        if (value != null) {
            // Cached values are returned in string form; for example, Integer 5 gives "5".
            return value + "";
        }
        value = b(context, spName, key, type);
        a(spName, key, value);
        // For a missing key, value is null, so this returns the text "null" and caches null.
        return value + "";
    }


    private static int a(Context context, String sp, String key, int defaultValue) {
        SharedPreferences prefs = c(context, sp);
        if (prefs == null) {
            return defaultValue;
        }
        return prefs.getInt(key, defaultValue);
    }

    private static float a(Context context, String sp, String key, float defaultValue) {
        SharedPreferences prefs = c(context, sp);
        if (prefs == null) {
            return defaultValue;
        }
        return prefs.getFloat(key, defaultValue);
    }

    private static boolean a(Context context, String sp, String key, boolean defaultValue) {
        SharedPreferences prefs = c(context, sp);
        if (prefs == null) {
            return defaultValue;
        }
        return prefs.getBoolean(key, defaultValue);
    }

    private static long a(Context context, String sp, String key, long defaultValue) {
        SharedPreferences prefs = c(context, sp);
        if (prefs == null) {
            return defaultValue;
        }
        return prefs.getLong(key, defaultValue);
    }

    static boolean a(Context context, String sp, String key) {
        SharedPreferences prefs = c(context, sp);
        // A null context counts as not containing the key.
        return prefs != null && prefs.contains(key);
    }

    static void a(Context context, String spName) {
        SharedPreferences prefs = c(context, spName);
        // There is no null check on prefs here, so a null context throws. The cache entry for the
        // file is cleared only after the editor clear is applied.
        SharedPreferences.Editor edit = prefs.edit();
        edit.clear();
        edit.apply();
        b(spName);
    }
}
