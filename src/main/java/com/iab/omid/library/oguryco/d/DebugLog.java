/*
 * Static logging helpers that write to the Android log under a StringDecryptor tag, gated by the
 * OmidSettings.enableLogging flag.
 */
package com.iab.omid.library.oguryco.d;

import android.text.TextUtils;
import android.util.Log;

import com.beldetec.vpn.StringDecryptor;
import com.iab.omid.library.oguryco.OmidSettings;

public final class DebugLog {

    public static void logInfo(String message) {
        if (!OmidSettings.enableLogging || TextUtils.isEmpty(message)) {
            return;
        }

        Log.i(StringDecryptor.decrypt(""), message);
    }

    public static void logError(String message, Exception e) {
        // Because && binds tighter than ||, a non-null exception is logged even with logging
        // disabled; without an exception, logging must be on and the message non-empty.
        if (OmidSettings.enableLogging && !TextUtils.isEmpty(message) || e != null) {
            Log.e(StringDecryptor.decrypt(""), message, e);
        }
    }
}
