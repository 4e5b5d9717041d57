/*
 * Reports thread-pool metrics records through EventReporter when the settings allow it. onMetrics
 * drops null records and records whose toJson is null. It then posts the report to the default
 * thread pool so that the calling thread is not held up.
 */
package com.bytedance.sdk.openadsdk.event.callback;

import com.bytedance.sdk.component.executor.stats.MetricsRecord;
import com.bytedance.sdk.component.executor.PriorityTask;
import com.bytedance.sdk.component.executor.ThreadPools;
import com.bytedance.sdk.component.executor.ThreadStatsListener;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.event2.EventReporter;
import com.beldetec.vpn.StringDecryptor;

public class EventCallback implements ThreadStatsListener {
    @Override
    public void onMetrics(MetricsRecord record) {
        if (!AppContext.getSettings().isMetricsReportEnabled()) return;
        if (record == null || record.toJson() == null) return;
        ThreadPools.executeDefault(new PriorityTask(StringDecryptor.decrypt("")) {
            @Override
            public void run() {
                // toJson is called again here on the worker thread, so the report reflects the
                // record as it is at that moment, not when it was checked.
                EventReporter.getInstance().reportEventData(StringDecryptor.decrypt(""), record.toJson());
            }
        });

    }
}
