/*
 * Holds the current values of registered setting keys in an in-memory map guarded by a lock,
 * backed by a SharedPreferences file under a prefix derived from the sdk. Construction loads the
 * key classes and then calls b() to fill the map from storage. a(JSONObject) merges JSON entries,
 * a(key, value) sets single entries, a() writes the map back, and c() empties the map. Readers
 * call a(key), which returns a stored override converted by the key, or the key's default when
 * there is no override.
 */
package com.applovin.impl.sdk.c;

import android.content.Context;
import android.content.SharedPreferences;

import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.w;
import com.applovin.mediation.MaxAdFormat;
import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class c_2 {
    protected final n a;
    protected final w b;
    protected final Context c;
    /**
     * The private preferences file that b() reads and a() writes.
     */
    protected final SharedPreferences d;

    /**
     * Overrides keyed by setting name; a name absent from this map means the key's default
     * applies.
     */
    private final Map<String, Object> e = new HashMap<>();
    /**
     * Lock for e and for the walks over b_2.c().
     */
    private final Object f = new Object();

    public c_2(n sdk) {
        this.a = sdk;
        this.b = sdk.A();
        this.c = sdk.L();
        this.d = c.getSharedPreferences(StringDecryptor.decrypt(""), Context.MODE_PRIVATE);

        try {
            // Forces the setting key classes to register their keys
            Class.forName(b_2.class.getName());
            Class.forName(a_2.class.getName());
        } catch (Throwable ignored) {
        }

        // Runs after the classes are loaded, so b_2.c() already holds the keys whose stored values
        // are read.
        b();
    }

    /**
     * Reads name from json using the type of the key's default. For example, a default of 5000L
     * selects getLong, and a Float default is read as a double and then narrowed. A default of any
     * other type throws a RuntimeException, and a null default fails at getClass.
     */
    private static Object a(String name, JSONObject json, Object currentValue) throws JSONException {
        Object value;

        if (currentValue instanceof Boolean) {
            value = json.getBoolean(name);
        } else if (currentValue instanceof Float) {
            double dVal = json.getDouble(name);
            value = (float) dVal;
        } else if (currentValue instanceof Integer) {
            value = json.getInt(name);
        } else if (currentValue instanceof Long) {
            value = json.getLong(name);
        } else if (currentValue instanceof String) {
            value = json.getString(name);
        } else {
            throw new RuntimeException(StringDecryptor.decrypt("") + currentValue.getClass());
        }

        return value;
    }

    /**
     * Storage prefix made of two decoded pieces around a shortened form of a.z(), so values tied
     * to a different a.z() are stored under different keys.
     */
    private String e() {
        return StringDecryptor.decrypt("") + Utils.shortenKey(a.z()) + StringDecryptor.decrypt("");
    }

    /**
     * Linear scan of every registered key; the first key with an equal name wins, and defaultKey,
     * which may be null, is returned when none match.
     */
    public <T> b_2<T> a(String name, b_2<T> defaultKey) {
        synchronized (f) {
            for (b_2<?> key : b_2.c()) {
                if (key.a().equals(name)) {
                    //noinspection unchecked
                    return (b_2<T>) key;
                }
            }
            return defaultKey;
        }
    }

    public <T> T a(b_2<T> key) {
        if (key == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }

        // For example, an override of 3000L on a key that defaults to 5000L returns key.a(3000L),
        // and with no override the default 5000L comes back.
        synchronized (f) {
            Object value = e.get(key.a());
            if (value == null) {
                return key.b();
            } else {
                return key.a(value);
            }
        }
    }

    /**
     * Only keys with an override are written, so stored entries for keys without one are left as
     * they were; apply() commits asynchronously.
     */
    public void a() {
        String prefix = e();
        synchronized (f) {
            SharedPreferences.Editor editor = d.edit();

            for (b_2<?> key : b_2.c()) {
                Object value = e.get(key.a());
                if (value == null) continue;
                String fullKey = prefix + key.a();
                a.a(fullKey, value, editor);
            }

            editor.apply();
        }
    }

    /**
     * Rejects a null key or value, then stores the value without checking it against the key's
     * type; a(key) converts it later through key.a(value).
     */
    public <T> void a(b_2<?> key, Object value) {
        if (key == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        } else if (value == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }

        synchronized (f) {
            e.put(key.a(), value);
        }
    }

    public void a(JSONObject json) {
        synchronized (f) {
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String name = iterator.next();
                // Empty names are skipped, and names matching no registered key are ignored
                // because a(name, null) then returns null.
                if (name == null || name.length() <= 0) continue;
                try {
                    b_2<?> key = a(name, null);
                    if (key != null) {
                        Object currentValue = key.b();
                        Object value = a(name, json, currentValue);
                        e.put(key.a(), value);
                        // Setting es also records the current time under et.
                        if (key == b_2.es) {
                            e.put(b_2.et.a(), System.currentTimeMillis());
                        }
                    }
                } catch (JSONException jsonError) {
                    if (w.a()) {
                        b.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), jsonError);
                    }
                } catch (Throwable throwable) {
                    if (w.a()) {
                        b.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), throwable);
                    }
                }
            }
        }
    }

    /**
     * Splits the key's string value into a list with CollectionUtils.explode.
     */
    public List<String> b(b_2<String> key) {
        return CollectionUtils.explode(a(key));
    }

    public void b() {
        String prefix = e();
        synchronized (f) {
            for (b_2<?> key : b_2.c()) {
                try {
                    String fullKey = prefix + key.a();
                    Object currentValue = key.b();
                    // Asks a.a for the stored value as the class of the default; a null result
                    // leaves the map unchanged.
                    Object value = a.a(fullKey, null, currentValue.getClass(), d);
                    if (value != null) {
                        e.put(key.a(), value);
                    }
                } catch (Exception exception) {
                    if (w.a()) {
                        b.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + key.a() + StringDecryptor.decrypt(""), exception);
                    }
                }
            }
        }
    }

    public List<MaxAdFormat> c(b_2<String> key) {
        // Each string from b(key) is passed to MaxAdFormat.formatFromString, and the results are
        // added in the same order.
        List<MaxAdFormat> formats = new ArrayList<>(6);

        List<String> stringList = b(key);

        for (String element : stringList) {
            MaxAdFormat format = MaxAdFormat.formatFromString(element);
            formats.add(format);
        }

        return formats;
    }

    public void c() {
        synchronized (f) {
            e.clear();
        }

        // Runs after the lock is released; the in-memory overrides are already gone when a.a
        // receives the preferences.
        a.a(d);
    }

    /**
     * True when verbose logging is enabled in a.p() or when the key aa reads true.
     */
    public boolean d() {
        return a.p().isVerboseLoggingEnabled() || a(b_2.aa);
    }

}
