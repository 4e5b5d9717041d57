/*
 * Log helpers gated by the flag a_2.a in com.iab.omid.library.vungle. Info messages need the flag
 * on and non-empty text.
 */
package com.iab.omid.library.vungle.d;

import android.text.TextUtils;
import android.util.Log;

import com.beldetec.vpn.StringDecryptor;

public final class c_2 {
    public static void a(String str) {
        // Nothing is logged while the flag is off or the message is null or empty.
        if (com.iab.omid.library.vungle.a_2.a && !TextUtils.isEmpty(str)) {
            Log.i(StringDecryptor.decrypt(""), str);
        }
    }

    public static void a(String str, Exception exc) {
        // && binds tighter than ||, so any non-null exception is logged whatever the flag. Without
        // an exception, the flag must be on and the message non-empty.
        if (com.iab.omid.library.vungle.a_2.a && !TextUtils.isEmpty(str) || exc != null) {
            Log.e(StringDecryptor.decrypt(""), str, exc);
        }
    }
}
