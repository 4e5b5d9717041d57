// Stand-in for the ad SDK's per-client network config registry (not served): keeps each client's settings and storage; its config scheduler has no server to fetch from, so it fetches nothing.
package com.bytedance.sdk.component.cache;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class CacheFactory {
    private static final CacheFactory INSTANCE = new CacheFactory();
    private final Map<Integer, Settings> settings = new HashMap<>();
    private final Map<Integer, Scheduler> schedulers = new HashMap<>();

    public static CacheFactory getInstance() {
        return INSTANCE;
    }

    public synchronized Settings getSettings(int clientId) {
        Settings s = settings.get(clientId);
        if (s == null) {
            s = new Settings();
            settings.put(clientId, s);
        }
        return s;
    }

    public Settings getConfig(int clientId) {
        return getSettings(clientId);
    }

    public synchronized Scheduler getScheduler(int clientId, Context context) {
        Scheduler s = schedulers.get(clientId);
        if (s == null) {
            s = new Scheduler();
            schedulers.put(clientId, s);
        }
        return s;
    }

    public static class Settings {
        private boolean enabled;
        private ConfigListener configListener;
        private Context context;
        private boolean subProcess;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setConfigListener(ConfigListener configListener) {
            this.configListener = configListener;
        }

        public void init(Context context, boolean subProcess) {
            this.context = context;
            this.subProcess = subProcess;
        }

        public ConfigListener getStorage() {
            return configListener;
        }
    }

    public static class Scheduler {
        private boolean started;

        public void prepare() {
        }

        public void start() {
            started = true;
        }
    }
}
