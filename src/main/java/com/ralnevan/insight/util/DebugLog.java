/*
 * Wraps android.util.Log so that it writes only while AppContext's config reports debug mode;
 * otherwise each call costs one config check. Each method picks a level (info, warn, error or
 * debug) and a decoded tag. The two-part forms join prefix and message with one space. The forms
 * that take a throwable pass it on so Log prints its stack trace.
 */
package com.ralnevan.insight.util;

import android.util.Log;

import com.ralnevan.insight.AppContext;
import com.beldetec.vpn.StringDecryptor;

public final class DebugLog {
    /**
     * String.valueOf turns a null message into "null" instead of throwing.
     */
    public static void logInfo(Object message) {
        if (AppContext.getConfig().isDebugMode()) {
            Log.i(StringDecryptor.decrypt(""), String.valueOf(message));
        }

    }

    public static void logWarn(String message) {
        if (AppContext.getConfig().isDebugMode()) {
            Log.w(StringDecryptor.decrypt(""), message);
        }

    }

    public static void logInfo(String prefix, Object message) {
        if (AppContext.getConfig().isDebugMode()) {
            // Plain concatenation, so a null prefix or message shows up as the text "null".
            Log.i(StringDecryptor.decrypt(""), prefix + " " + message);
        }

    }

    public static void logError(String prefix, Object message, Throwable throwable) {
        if (AppContext.getConfig().isDebugMode()) {
            Log.e(StringDecryptor.decrypt(""), prefix + " " + message, throwable);
        }
    }

    public static void logError(String message, Throwable throwable) {
        if (AppContext.getConfig().isDebugMode()) {
            // A decoded suffix is appended straight after the message text, with no space added by
            // this code.
            Log.e(StringDecryptor.decrypt(""), message + StringDecryptor.decrypt(""), throwable);
        }
    }

    public static void logError(Throwable throwable) {
        if (AppContext.getConfig().isDebugMode()) {
            // Both tag and message are decoded here, so the throwable's stack trace is the only
            // caller-specific content.
            Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), throwable);
        }

    }

    public static void logDebug(Object message) {
        if (AppContext.getConfig().isDebugMode()) {
            Log.d(StringDecryptor.decrypt(""), String.valueOf(message));
        }

    }

    public static void logWarnThrowable(Throwable throwable) {
        if (AppContext.getConfig().isDebugMode()) {
            Log.w(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), throwable);
        }

    }
}
