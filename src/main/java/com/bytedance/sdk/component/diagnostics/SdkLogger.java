/*
 * Gates Android log output behind a static switch and a numeric level. Because enabled starts
 * false, nothing is printed until it is changed.
 */
package com.bytedance.sdk.component.diagnostics;

import android.util.Log;

import com.beldetec.vpn.StringDecryptor;

/**
 * 日志工具类，提供各级别日志输出
 */
public class SdkLogger {
    // 日志总开关，默认关闭
    private static boolean enabled = false;

    // 日志级别：VERBOSE(2) INFO(4)
    private static int logLevel = 4;

    public static void verbose(String content) {
        logVerbose(StringDecryptor.decrypt(""), content);
    }

    public static void logInfo(String tag, String msg) {
        if (!enabled) return;
        if (null == msg) return;
        // With the default level 4, info messages print once enabled, while verbose messages need
        // a level of 2 or lower.
        if (logLevel <= 4) {
            Log.i(tag, msg);
        }
    }

    public static void logVerbose(String tag, String msg) {
        if (!enabled) return;
        if (null == msg) return;
        if (logLevel <= 2) {
            Log.v(tag, msg);
        }
    }
}
