// Stand-in for the crash SDK's SDK context (not served): the settings the SDK would be started with; nothing in this build starts it, so there is no
// context and the settings hold their defaults (no ids, no endpoints, no user).

package com.ralnevan.insight;

import android.content.Context;

public final class AppContext {
    private static final Config config = new Config();
    private static final UserIdStore userIdStore = new UserIdStore();
    private static final Settings settings = new Settings();
    private static final UrlConfig urlConfig = new UrlConfig();
    private static final Params params = new Params();
    private static final ConfigManager configManager = new ConfigManager();
    private static final ApiConfig apiConfig = new ApiConfig();
    private static final long initTime = System.currentTimeMillis();
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static Context getApplicationContext() {
        return context;
    }

    public static Config getConfig() {
        return config;
    }

    public static UserIdStore getUserIdStore() {
        return userIdStore;
    }

    public static Settings getSettings() {
        return settings;
    }

    public static UrlConfig getUrlConfig() {
        return urlConfig;
    }

    public static Params getParams() {
        return params;
    }

    public static ConfigManager getConfigManager() {
        return configManager;
    }

    public static ApiConfig getApiConfig() {
        return apiConfig;
    }

    public static Context getAppInfo() {
        return context;
    }

    public static boolean isDebugMode() {
        return config.isDebugMode();
    }

    public static long getInitTime() {
        return initTime;
    }

    public static long getStartTime() {
        return initTime;
    }

    public static long getLaunchTime() {
        return initTime;
    }

    public static String getStartId() {
        return String.valueOf(initTime);
    }

    public static String getSessionState() {
        return "";
    }

    public static String getFileTag() {
        return "";
    }

    public static String getDirName() {
        return "";
    }

    public static String getDumpDirName() {
        return "";
    }

    // <time>_<type>[_main][_ignored]: one crash directory or file name.
    public static String getCrashDirName(long time, CrashType type, boolean mainThread, boolean ignored) {
        StringBuilder name = new StringBuilder();
        name.append(time).append('_').append(type.getName());
        if (mainThread) {
            name.append("_main");
        }
        if (ignored) {
            name.append("_ignored");
        }
        return name.toString();
    }

    public static final class Config {
        public boolean isDebugMode() {
            return false;
        }

        public int getLogcatDumpCount() {
            return 0;
        }

        public int getLogcatLevel() {
            return 0;
        }

        public String getAppId() {
            return "";
        }

        public EncryptImpl getEncryptImpl() {
            return new EncryptImpl();
        }
    }

    // Encrypts nothing: hands the bytes back as they are.
    public static final class EncryptImpl {
        public byte[] encrypt(byte[] data) {
            return data;
        }
    }

    public static final class UserIdStore {
        private String userId;

        public boolean hasUserId() {
            return userId != null;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    public static final class Settings {
        public String getUserId() {
            return null;
        }
    }

    public static final class UrlConfig {
        public String getConfigUrl() {
            return "";
        }
    }

    public static final class Params {
        public String getId() {
            return "";
        }
    }

    public static final class ConfigManager {
        public ICrashFilter getCrashFilter() {
            return null;
        }

        public boolean isApmExists() {
            return false;
        }
    }

    public static final class ApiConfig {
        public boolean isCrashIgnored(String log) {
            return false;
        }
    }
}
