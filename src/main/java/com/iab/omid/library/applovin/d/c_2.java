/*
 * Logging helpers that write to the Android log under one fixed tag, gated on the static flag
 * com.iab.omid.library.applovin.a_2.a.
 */
package com.iab.omid.library.applovin.d;

import android.text.TextUtils;
import android.util.Log;

import com.beldetec.vpn.StringDecryptor;

public final class c_2 {

    public static void a(String message) {
        // Logs only when the flag is set and the message is neither null nor empty.
        if (com.iab.omid.library.applovin.a_2.a && !TextUtils.isEmpty(message)) {
            Log.i(StringDecryptor.decrypt(""), message);
        }
    }

    public static void a(String message, Exception exception) {
        // && binds tighter than ||, so any non-null exception is logged even when the flag is off
        // or the message is empty. For example, flag false, message "x" and an exception present
        // still log.
        if (com.iab.omid.library.applovin.a_2.a && !TextUtils.isEmpty(message) || exception != null) {
            Log.e(StringDecryptor.decrypt(""), message, exception);
        }
    }
}
