// Stand-in for the ad SDK's internal event store contract (not served): what EventFlushThread asks of its cache.
package com.bytedance.sdk.openadsdk.event;

import java.util.List;

public interface CacheStore<T extends BaseEvent> {
    List<T> queryEvents(int limit, String order);

    void saveEvents(List<T> fails, int count, long time);

    void insertEvent(T event);

    // Drops the given (sent) events from the store by id.
    void insertEvents(List<T> events);

    void reportProgress(int total, long start);

    void setPaused(boolean paused);

    boolean isPaused();

    void setCount(int count);

    int getCount();
}
