// Stand-in for the ad SDK's thread-pool stats callback (not served): receives a sampled MetricsRecord.
package com.bytedance.sdk.component.executor;

import com.bytedance.sdk.component.executor.stats.MetricsRecord;

public interface ThreadStatsListener {
    void onMetrics(MetricsRecord record);
}
