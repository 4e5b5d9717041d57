/*
 * Writes diagnostic messages to the Android log under a fixed tag: a(String) logs at info level
 * only when com.iab.omid.library.ironsrc.a_2.a is set and the message is not empty, and a(String,
 * Exception) logs at error level.
 */
package com.iab.omid.library.ironsrc.d;

import android.text.TextUtils;
import android.util.Log;

import com.beldetec.vpn.StringDecryptor;

public final class c_2 {

    public static void a(String message) {
        if (com.iab.omid.library.ironsrc.a_2.a && !TextUtils.isEmpty(message)) {
            Log.i(StringDecryptor.decrypt(""), message);
        }
    }

    public static void a(String message, Exception e) {
        if (com.iab.omid.library.ironsrc.a_2.a && !TextUtils.isEmpty(message) || e != null) {
            Log.e(StringDecryptor.decrypt(""), message, e);
        }
    }
}
