// Stand-in for the ad SDK's JS bridge config (not served): rule cache size, rule storage (load hands the text saved under a key to its callback), executor, and the URL filter types.
package com.bytedance.sdk.component.jsbridge;

import java.util.concurrent.Executor;

public class BridgeConfig {
    private int cacheSize;
    private Storage storage;
    private Executor executor;

    public int getCacheSize() {
        return cacheSize;
    }

    public Storage getStorage() {
        return storage;
    }

    public Executor getExecutor() {
        return executor;
    }

    public interface UrlFilter {
        boolean matches(String url);

        boolean excludes(String url, String method);
    }

    public interface Storage {
        interface LoadCallback {
            void onLoad(String value);
        }

        void load(String key, LoadCallback callback);

        void save(String key, String value);
    }
}
