/*
 * Holds process-wide static settings and wiring for the cache. init stores the application context
 * and keeps the first DiskCache. It then connects that cache and the CacheStore to the ProxyServer
 * and CacheManager singletons, adding a listener that passes evicted keys to the store. The other
 * methods only read or write volatile fields, so init must run before getConfig or getAppContext
 * return anything non-null.
 */
package app.cache.disk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.beldetec.vpn.StringDecryptor;

import java.util.Set;

public class RequestManager {
    static volatile DiskCache config = null;
    private static volatile CacheStore storage;
    @SuppressLint("StaticFieldLeak")
    private static volatile Context appContextRef;

    static volatile boolean verbose = false;
    static volatile boolean enabled = true;
    static volatile int retryCount = 0;

    public final static boolean debug = com.bytedance.sdk.component.utils.l.c();

    public static Context getAppContext() {
        return appContextRef;
    }

    static volatile Listener appContext = null;
    public static volatile Integer priority = null;
    public static volatile boolean flagF = false;
    public static volatile int limit = 3;

    public static void setRetryCount(int retryCount) {
        RequestManager.retryCount = retryCount;
    }

    public static void init(DiskCache config, Context context) {
        if (config == null || context == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
        // Because this is set before the config check, the stored context is replaced on every
        // valid call, even when the early return below skips the rest.
        appContextRef = context.getApplicationContext();
        // Only the first successful init does the wiring; configs passed to later calls are
        // ignored.
        if (RequestManager.config != null)
            return;
        if (appContext == null) {
            RequestManager.config = config;
            storage = CacheStore.getInstance(context);
            config.addListener(new DiskCache.CacheListener() {
                @Override
                public void onEntryAdded(String key) {
                    if (debug) {
                        android.util.Log.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + key);
                    }
                }

                @Override
                public void onEntriesEvicted(Set<String> keys) {
                    // Keys evicted from the DiskCache are handed to the store's removeKeys, so the
                    // store follows the cache's evictions.
                    storage.removeKeys(keys, 0);
                    if (debug) {
                        android.util.Log.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + keys);
                    }
                }
            });
            // Both singletons receive the same config and store, so they work on one shared cache.
            ProxyServer server = ProxyServer.getInstance();
            server.setCacheStore(config);
            server.setSource(storage);

            CacheManager cacheManager = CacheManager.getInstance();
            cacheManager.setInternalStorage(config);
            cacheManager.setListener(storage);
        } else {
            throw new NullPointerException();
        }
    }

    public static void setEnabled(boolean enabled) {
        RequestManager.enabled = enabled;
    }

    public static DiskCache getConfig() {
        return config;
    }

    public static void setVerbose(boolean verbose) {
        RequestManager.verbose = verbose;
    }

    public static Listener getListener() {
        return appContext;
    }
}
