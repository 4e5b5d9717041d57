/*
 * Gates debug and error logging behind one static flag, while c(String) always logs at info level.
 * A null message is replaced with a fixed string instead of being passed to Log.
 */
package com.my.tracker.obfuscated;

import android.util.Log;

import com.beldetec.vpn.StringDecryptor;

public final class s0 {

    /**
     * Defaults to false, so debug and error output stays silent until a(true) is called. Because
     * it is volatile, a change made on one thread is seen by the others.
     */
    private static volatile boolean a;

    public static void a(String s) {
        if (a) {
            Log.d(StringDecryptor.decrypt(""), s == null ? StringDecryptor.decrypt("") : s);
        }
    }

    public static void a(String s, Throwable throwable) {
        if (a) {
            Log.d(StringDecryptor.decrypt(""), s == null ? StringDecryptor.decrypt("") : s, throwable);
        }
    }

    public static void a(boolean enabled) {
        s0.a = enabled;
    }

    public static boolean a() {
        return a;
    }

    public static void b(String s) {
        if (a) {
            Log.e(StringDecryptor.decrypt(""), s == null ? StringDecryptor.decrypt("") : s);
        }
    }

    public static void b(String s, Throwable throwable) {
        if (a) {
            Log.e(StringDecryptor.decrypt(""), s == null ? StringDecryptor.decrypt("") : s, throwable);
        }
    }

    public static void c(String s) {
        Log.i(StringDecryptor.decrypt(""), s == null ? StringDecryptor.decrypt("") : s);
    }
}
