// Stand-in for the ad SDK's internal realtime flush thread (not served): an EventFlushThread over the realtime table.
package com.bytedance.sdk.openadsdk.event;

import com.bytedance.sdk.openadsdk.core.EventProvider;

public class RealtimeFlushThread<T extends BaseEvent> extends EventFlushThread<T> {
    public RealtimeFlushThread(CacheStore<T> cache, EventProvider<T> provider,
                               EventFlushThread.FlushConfig config,
                               EventFlushThread.AvailabilityChecker availabilityChecker) {
        super(cache, provider, config, availabilityChecker);
    }
}
