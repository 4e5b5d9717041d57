// Stand-in for AdColony internal JSON helper (not served): puts values into f1 objects, reads them, merges objects.
package com.adcolony.sdk;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

class c0 {
    static f1 b() {
        return new f1();
    }

    static e1 a() {
        return new e1();
    }

    private static boolean put(f1 target, String key, Object value) {
        try {
            synchronized (target.a) {
                target.a.put(key, value);
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    static boolean a(f1 target, String key, String value) {
        return put(target, key, value);
    }

    static boolean a(f1 target, String key, double value) {
        return put(target, key, value);
    }

    static boolean a(f1 target, String key, f1 value) {
        return put(target, key, value == null ? null : value.a);
    }

    static boolean a(f1 target, String key, e1 value) {
        return put(target, key, value == null ? null : value.a);
    }

    static boolean b(f1 target, String key, int value) {
        return put(target, key, value);
    }

    static boolean b(f1 target, String key, long value) {
        return put(target, key, value);
    }

    static boolean b(f1 target, String key, boolean value) {
        return put(target, key, value);
    }

    static String h(f1 source, String key) {
        synchronized (source.a) {
            return source.a.optString(key);
        }
    }

    // Later objects win where keys repeat.
    static f1 a(f1... sources) {
        f1 merged = b();
        for (f1 source : sources) {
            if (source == null) {
                continue;
            }
            synchronized (source.a) {
                for (Iterator<String> keys = source.a.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    put(merged, key, source.a.opt(key));
                }
            }
        }
        return merged;
    }
}
