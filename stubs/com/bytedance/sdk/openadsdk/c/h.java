// Stand-in for the ad SDK's internal stats flush thread base (not served): keeps the store, sender, flush config and checker; subclasses build the batch.
package com.bytedance.sdk.openadsdk.c;

import java.util.List;

public abstract class h<T> {
    protected final String threadKey;
    protected final String logTag;
    protected final f<T> cacheStore;
    protected final com.bytedance.sdk.openadsdk.core.p sender;
    protected final b_2 config;
    protected final a_2 availabilityChecker;

    public h(String threadKey, String logTag, f<T> cacheStore, com.bytedance.sdk.openadsdk.core.p sender,
             b_2 config, a_2 availabilityChecker) {
        this.threadKey = threadKey;
        this.logTag = logTag;
        this.cacheStore = cacheStore;
        this.sender = sender;
        this.config = config;
        this.availabilityChecker = availabilityChecker;
    }

    public abstract i a(List<T> snapshot);

    public interface a_2 {
        boolean a();
    }

    public static class b_2 {
        public final int maxCount;
        public final long intervalMs;
        public final long retryMs;

        public b_2(int maxCount, long intervalMs, long retryMs) {
            this.maxCount = maxCount;
            this.intervalMs = intervalMs;
            this.retryMs = retryMs;
        }

        public static b_2 a() {
            return new b_2(10, 60000L, 15000L);
        }

        public static b_2 b() {
            return new b_2(1, 0L, 15000L);
        }
    }
}
