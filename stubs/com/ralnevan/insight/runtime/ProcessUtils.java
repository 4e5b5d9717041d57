// Stand-in for the crash SDK's process and config helper (not served): process facts from Android; the server config (upload switches,
// allowed tags, ANR ignore rules, flags) never arrives, so it is not loaded and nothing is allowed.
package com.ralnevan.insight.runtime;

import com.ralnevan.insight.AppContext;
import com.ralnevan.insight.util.ProcessInfo;

import org.json.JSONArray;

public final class ProcessUtils {
    private static JSONArray config;

    public static void applyConfig(JSONArray array, boolean fromServer) {
        config = array;
    }

    public static boolean isConfigLoaded() {
        return config != null;
    }

    public static boolean hasConfig(Object tag) {
        return config != null;
    }

    public static boolean isAllowed(Object tag, String type) {
        return false;
    }

    public static boolean isInitialized() {
        return AppContext.getContext() != null;
    }

    public static boolean isUploadEnabled() {
        return false;
    }

    public static JSONArray getAnrIgnoreRules() {
        return null;
    }

    public static boolean isFlagSet() {
        return false;
    }

    public static int getValue(String[] keys) {
        return 0;
    }

    public static int getStatus() {
        return config == null ? 0 : 1;
    }

    public static int getProcessCount() {
        return 1;
    }

    public static boolean isForeground() {
        return ProcessInfo.isDebugOrForeground(AppContext.getContext());
    }

    public static boolean isMainProcess() {
        return ProcessInfo.isMainProcess(AppContext.getContext());
    }

    public static boolean isMultiProcess() {
        return false;
    }
}
