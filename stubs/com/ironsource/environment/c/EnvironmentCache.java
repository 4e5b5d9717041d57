// Stand-in for ironSource's environment cache (not served): a view of the shared environment.c.a_2 cache under its other name (same map and flag).
package com.ironsource.environment.c;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class EnvironmentCache {
    public final ConcurrentHashMap<String, Object> values;
    public final AtomicBoolean initialized;
    private final a_2 cache;

    private EnvironmentCache(a_2 cache) {
        this.cache = cache;
        this.values = cache.a;
        this.initialized = cache.c;
    }

    public void put(String key, Object value) {
        cache.a(key, value);
    }

    public void refresh(Context context) {
        cache.b(context);
    }

    public static final class Holder {
        public static final EnvironmentCache INSTANCE = new EnvironmentCache(a_2.a_3.a);
    }
}
