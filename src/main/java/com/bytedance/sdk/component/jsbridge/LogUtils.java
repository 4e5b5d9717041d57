/*
 * Builds log text around a string and describes errors by their numeric code. Its one flag,
 * trimEnabled, is static and set by each JsBridge from the builder's async setting, so the last
 * bridge built decides the format for all callers.
 */
package com.bytedance.sdk.component.jsbridge;

import android.text.TextUtils;

/**
 * 日志格式化辅助
 */
class LogUtils {

    private static boolean trimEnabled = false;

    static String emptyLog() {
        return "";
    }

    static String formatLog(String first) {
        // Null and empty input both return a fixed string and skip formatting.
        if (TextUtils.isEmpty(first)) {
            return com.beldetec.vpn.StringDecryptor.decrypt("");
        }
        // With trimming on, the first and last characters are cut off, for example "[ab]" becomes
        // "ab"; if the cut leaves nothing, the plain closing form in the else branch is used.
        String second = trimEnabled? first.substring(1, first.length()- 1) : emptyLog();
        StringBuilder builder = new StringBuilder()
                .append(com.beldetec.vpn.StringDecryptor.decrypt(""))
                .append(first);
        if(!second.isEmpty()){
            builder.append(com.beldetec.vpn.StringDecryptor.decrypt(""))
                    .append(second)
                    .append(com.beldetec.vpn.StringDecryptor.decrypt(""));
        }else{
            builder.append(com.beldetec.vpn.StringDecryptor.decrypt(""));
        }
        return builder.toString();
    }
    static String describeError(Throwable throwable) {
        StringBuilder sb = new StringBuilder();
        sb.append(com.beldetec.vpn.StringDecryptor.decrypt(""));
        // Only BridgeException carries a code; any other throwable, or null, is reported as 0.
        sb.append(throwable instanceof BridgeException ? ((BridgeException) throwable).code : 0);
        sb.append(com.beldetec.vpn.StringDecryptor.decrypt(""));
        return sb.toString();
    }
    static void setTrimEnabled(boolean isTrimEnabled) {
        trimEnabled = isTrimEnabled;
    }

}
