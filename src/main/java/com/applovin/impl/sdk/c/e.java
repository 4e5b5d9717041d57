/*
 * Reads and writes typed values in Android SharedPreferences, either in the instance file named
 * from the sdk or in a static file opened lazily from a Context. Value writers all reach the
 * static four-argument a, which picks a put call by the value's runtime type and, if it opened the
 * editor itself, passes it to the private a(Editor) to persist. Readers reach the static
 * four-argument a, which picks a get call by the requested class. The sdk kept in the static field
 * a decides whether persistence uses commit or apply.
 */
package com.applovin.impl.sdk.c;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import com.applovin.impl.sdk.e.y;
import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.w;
import com.beldetec.vpn.StringDecryptor;

import java.util.Set;

public final class e {
    /**
     * Static file opened by the first a(Context) call and reused afterwards; Contexts passed later
     * do not change which file is used.
     */
    private static SharedPreferences b;
    /**
     * Read by a(Editor); set only by constructors whose sdk reports e() false, so it stays null
     * until one runs and then holds the latest such sdk.
     */
    private static n a;
    private final SharedPreferences c;

    public e(n sdk) {
        // Appending sdk.z() gives each distinct z() value its own file; mode 0 is
        // Context.MODE_PRIVATE.
        this.c = sdk.L().getSharedPreferences(StringDecryptor.decrypt("") + sdk.z(), 0);
        if (!sdk.e()) {
            a = sdk;
        }
    }

    private static SharedPreferences a(Context context) {
        if (b == null) {
            b = context.getSharedPreferences(StringDecryptor.decrypt(""), 0);
        }
        return b;
    }

    public <T> void a(d<T> key, T value) {
        a(key, value, this.c);
    }

    public <T> void a(d<T> key, T value, SharedPreferences target) {
        a(key.a(), value, target);
    }

    /**
     * Only stages the change in the caller's editor; the caller must commit or apply it, because
     * the static writer never persists a supplied editor.
     */
    public <T> void a(String key, T value, SharedPreferences.Editor editor) {
        a(key, value, null, editor);
    }

    public <T> void a(String key, T value, SharedPreferences prefs) {
        a(key, value, prefs, null);
    }

    public static <T> void a(d<T> key, T value, Context context) {
        a(key.a(), value, a(context), null);
    }

    public <T> T b(d<T> key, T defaultValue) {
        return b(key, defaultValue, this.c);
    }

    public <T> T b(d<T> key, T defaultValue, SharedPreferences fromPrefs) {
        return a(key.a(), defaultValue, key.b(), fromPrefs);
    }

    public static <T> T b(d<T> key, T defaultValue, Context context) {
        return a(key.a(), defaultValue, key.b(), a(context));
    }

    public <T> void a(d<T> key) {
        a(this.c.edit().remove(key.a()));
    }

    public void a(SharedPreferences prefs) {
        a(prefs.edit().clear());
    }

    /**
     * With the static sdk set and its flag true, this commits directly off the main thread, or on
     * the main thread hands a commit task to a.S(). Otherwise, including when S() is null, it
     * calls apply(). Any Throwable is logged when w.a() allows and never reaches the caller.
     */
    private static void a(final SharedPreferences.Editor editor) {
        try {
            if (a != null && a.a(b_2.eK).booleanValue()) {
                if (!Utils.isMainThread()) {
                    editor.commit();
                    return;
                } else if (a.S() != null) {
                    a.S().a(new y(a, new Runnable() {
                        @Override
                        public void run() {
                            editor.commit();
                        }
                    }), com.applovin.impl.sdk.e.n.a_2.c);
                    return;
                }
            }
            editor.apply();
        } catch (Throwable th) {
            if (w.a()) {
                w.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), th);
            }
        }
    }

    /**
     * A null value removes the key, and a Double is stored as raw long bits, e.g. 1.0 becomes
     * 0x3FF0000000000000L, which the reader restores with longBitsToDouble. An unsupported type is
     * only logged, and nothing is persisted for it.
     */
    public static <T> void a(String str, T value, SharedPreferences sharedPreferences, SharedPreferences.Editor editor) {
        SharedPreferences.Editor editor2;
        boolean shouldCommit = true;
        boolean externalEditor = editor != null;
        if (externalEditor) {
            editor2 = editor;
        } else {
            editor2 = sharedPreferences.edit();
        }
        if (value != null) {
            if (value instanceof Boolean) {
                editor2.putBoolean(str, ((Boolean) value).booleanValue());
            } else if (value instanceof Float) {
                editor2.putFloat(str, ((Float) value).floatValue());
            } else if (value instanceof Integer) {
                editor2.putInt(str, ((Integer) value).intValue());
            } else if (value instanceof Long) {
                editor2.putLong(str, ((Long) value).longValue());
            } else if (value instanceof Double) {
                editor2.putLong(str, Double.doubleToRawLongBits(((Double) value).doubleValue()));
            } else if (value instanceof String) {
                editor2.putString(str, (String) value);
            } else if (value instanceof Set) {
                editor2.putStringSet(str, (Set) value);
            } else {
                if (w.a()) {
                    w.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + value);
                }
                shouldCommit = false;
            }
        } else {
            editor2.remove(str);
        }
        if (shouldCommit && !externalEditor) {
            a(editor2);
        }
    }

    /**
     * A missing key returns defaultValue as is. An Integer or Long read accepts a default of
     * either width, e.g. asking Integer with default 5L passes 5 to getInt, and a null numeric or
     * boolean default reads as false or zero. An unsupported cls, or any exception such as a
     * stored-type mismatch, yields the default.
     */
    public static <T> T a(String str, T defaultValue, Class cls, SharedPreferences sharedPreferences) {
        // The finally block restores the prior StrictMode policy on every return path, including
        // the early one for a missing key.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
        try {
            if (!sharedPreferences.contains(str)) {
                return defaultValue;
            }
            Object value = null;
            if (Boolean.class.equals(cls)) {
                value = defaultValue != null ? Boolean.valueOf(sharedPreferences.getBoolean(str, ((Boolean) defaultValue).booleanValue())) : Boolean.valueOf(sharedPreferences.getBoolean(str, false));
            } else if (Float.class.equals(cls)) {
                value = defaultValue != null ? Float.valueOf(sharedPreferences.getFloat(str, ((Float) defaultValue).floatValue())) : Float.valueOf(sharedPreferences.getFloat(str, 0.0f));
            } else if (Integer.class.equals(cls)) {
                value = defaultValue != null ? Integer.valueOf(sharedPreferences.getInt(str, defaultValue.getClass().equals(Long.class) ? ((Long) defaultValue).intValue() : ((Integer) defaultValue).intValue())) : Integer.valueOf(sharedPreferences.getInt(str, 0));
            } else if (Long.class.equals(cls)) {
                value = defaultValue != null ? Long.valueOf(sharedPreferences.getLong(str, defaultValue.getClass().equals(Integer.class) ? ((Integer) defaultValue).longValue() : ((Long) defaultValue).longValue())) : Long.valueOf(sharedPreferences.getLong(str, 0));
            } else if (Double.class.equals(cls)) {
                value = defaultValue != null ? Double.valueOf(Double.longBitsToDouble(sharedPreferences.getLong(str, Double.doubleToRawLongBits(((Double) defaultValue).doubleValue())))) : Double.valueOf(Double.longBitsToDouble(sharedPreferences.getLong(str, 0)));
            } else if (String.class.equals(cls)) {
                value = sharedPreferences.getString(str, (String) defaultValue);
            } else if (Set.class.isAssignableFrom(cls)) {
                value = sharedPreferences.getStringSet(str, (Set) defaultValue);
            } else {
                value = defaultValue;
            }
            if (value != null) {
                defaultValue = (T) cls.cast(value);
            }
            return defaultValue;
        } catch (Throwable th) {
            if (w.a()) {
                w.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + str, th);
            }
            return defaultValue;
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }
}
