/*
 * Writes to Android's Log at warn, info and error levels, only while a static switch is on. The
 * same switch makes rethrowIfEnabled strict, so debug builds throw on contract violations that are
 * silently ignored otherwise. Each JsBridge sets the switch from its builder, and the bridge built
 * last wins.
 */
package com.bytedance.sdk.component.jsbridge;

import android.util.Log;

/**
 * 日志, 仅在开启时输出
 */
class Logger2 {
    private static boolean enabled = false;

    static void setEnabled(boolean enabled) {
        Logger2.enabled = enabled;
    }

    static void warn(String message) {
        if (enabled) {
            Log.w(com.beldetec.vpn.StringDecryptor.decrypt(""), message);
        }
    }

    static void info(String message) {
        if (enabled) {
            Log.i(com.beldetec.vpn.StringDecryptor.decrypt(""), message);
        }
    }

    /**
     * Logs twice: once with the throwable attached, and again with the full stack trace text
     * appended to a fixed prefix.
     */
    static void error(String message, Throwable throwable) {
        if (enabled) {
            Log.e(com.beldetec.vpn.StringDecryptor.decrypt(""), message, throwable);
            Log.e(com.beldetec.vpn.StringDecryptor.decrypt(""),
                    com.beldetec.vpn.StringDecryptor.decrypt("") + Log.getStackTraceString(throwable));
        }
    }

    static void warn(String message, Throwable throwable) {
        if (enabled) {
            Log.w(com.beldetec.vpn.StringDecryptor.decrypt(""), message, throwable);
            Log.w(com.beldetec.vpn.StringDecryptor.decrypt(""),
                    com.beldetec.vpn.StringDecryptor.decrypt("") + Log.getStackTraceString(throwable));
        }
    }

    /**
     * When logging is off, the exception is created by the caller but never thrown.
     */
    static void rethrowIfEnabled(RuntimeException e) {
        if (enabled) {
            throw e;
        }
    }

}
