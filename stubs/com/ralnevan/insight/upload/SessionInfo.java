// Stand-in for the crash SDK's upload session (not served): there is no report server: no endpoints, and every upload or post
// fails (no answer).
package com.ralnevan.insight.upload;

import java.io.File;
import java.util.Map;

public final class SessionInfo {
    public static boolean libraryLoaded;

    public enum NetworkType {
        NONE, UNKNOWN, WIFI, MOBILE_2G, MOBILE_3G, MOBILE_4G, MOBILE_5G
    }

    public static final class Result {
        public boolean isSuccess() {
            return false;
        }
    }

    private static final Result FAILED = new Result();

    public static String getDefaultEndpoint() {
        return "";
    }

    public static String getEventEndpoint() {
        return "";
    }

    public static String getFileEndpoint() {
        return "";
    }

    public static String getCrashUrl() {
        return "";
    }

    public static String getLaunchUrl() {
        return "";
    }

    public static String getReportUrl() {
        return "";
    }

    public static String getSessionId() {
        return "";
    }

    public static boolean getDefaultOption() {
        return false;
    }

    public static boolean getLaunchOption() {
        return false;
    }

    public static boolean getSessionData() {
        return false;
    }

    public static boolean isEncrypt() {
        return false;
    }

    public static Result upload(String endpoint, String body) {
        return FAILED;
    }

    public static Result uploadEvent(String endpoint, String body) {
        return FAILED;
    }

    public static Result uploadWithFiles(String endpoint, String body, File... files) {
        return FAILED;
    }

    public static Result post(String url, String body) {
        return FAILED;
    }

    public static byte[] post(String url, Map<String, String> headers, byte[] body) {
        return null;
    }

    public static Result postWithAttachments(String url, String body, File... files) {
        return FAILED;
    }

    public static boolean postEntity(String url, Object body, String format, boolean encrypted, boolean zipped) {
        return false;
    }
}
