// Stand-in for the ad SDK's image loader context interface (not served): the caches, key generator, decoder, HTTP client, executor, logger and pending requests the load stages use.
package com.bytedance.sdk.component.imageload.core;

import com.bytedance.sdk.component.cache.disk.DiskCache;
import com.bytedance.sdk.component.imageload.CacheConfig;
import com.bytedance.sdk.component.imageload.CacheKeyGenerator;
import com.bytedance.sdk.component.imageload.ImageHttpClient;
import com.bytedance.sdk.component.imageload.core.decode.Decoder;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public interface LoadContext {
    interface Store<V> {
        V get(String key);

        void put(String key, V value);
    }

    interface Logger {
        void log(String message);
    }

    Store<byte[]> getRawCache(CacheConfig config);

    Store<Object> getMemoryCache(CacheConfig config);

    DiskCache getDiskCache(CacheConfig config);

    CacheKeyGenerator getKeyGenerator();

    Decoder getDecoder(LoadRequest request);

    ImageHttpClient getHttpClient();

    ExecutorService getExecutor();

    Logger getLogger();

    Map<String, List<LoadRequest>> getPendingRequests();
}
