/*
 * Writes messages to the Android log under one fixed tag. Info messages are written only when
 * debug mode is on and the text is non-empty.
 */
package com.iab.omid.library.corpmailru.utils;

import android.text.TextUtils;
import android.util.Log;

import com.beldetec.vpn.StringDecryptor;
import com.iab.omid.library.corpmailru.OmidSettings;

public final class DebugLog {

    public static void logInfo(String message) {
        if (!OmidSettings.debugMode)
            return;

        if (TextUtils.isEmpty(message))
            return;

        Log.i(StringDecryptor.decrypt(""), message);
    }

    // An exception is always logged, even when debug mode is off.
    public static void logError(String message, Exception e) {
        if (OmidSettings.debugMode && !TextUtils.isEmpty(message) || e != null)
            Log.e(StringDecryptor.decrypt(""), message, e);
    }
}
