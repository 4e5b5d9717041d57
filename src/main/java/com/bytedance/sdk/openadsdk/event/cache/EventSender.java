/*
 * Event handler that forwards events to another process through ProcessProvider instead of
 * queueing them locally. start signals resume and stop does nothing. Both record methods build the
 * payload on TaskExecutor and pass it on as a string. The one-argument record sends the source's
 * raw JSON, while the two-argument record wraps it in an EventEntry with a fresh UUID and passes
 * checkNow along. Every failure, whether during submission or while building or sending, is
 * swallowed.
 */
package com.bytedance.sdk.openadsdk.event.cache;

import com.bytedance.sdk.component.executor.PriorityTask;
import com.bytedance.sdk.openadsdk.device3.TaskExecutor;
import com.bytedance.sdk.openadsdk.event2.JsonSupplier;
import com.bytedance.sdk.openadsdk.event.info.JsonSource;
import com.bytedance.sdk.openadsdk.multipro.provider2.ProcessProvider;
import com.beldetec.vpn.StringDecryptor;

import java.util.UUID;

public class EventSender implements EventHandler {

    @Override
    public void start() {
        ProcessProvider.notifyResume();
    }

    @Override
    public void stop() {

    }

    @Override
    public void record(final JsonSupplier supplier) {
        try {
            TaskExecutor.execute(new PriorityTask(StringDecryptor.decrypt("")) {
                @Override
                public void run() {
                    try {
                        JsonSource source = supplier.getSource();
                        ProcessProvider.notifyEvent(source.toJsonObject().toString());
                    } catch (Throwable ignored) {
                    }
                }
            });
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void record(final JsonSupplier supplier, final boolean checkNow) {
        try {
            TaskExecutor.execute(new PriorityTask(StringDecryptor.decrypt("")) {
                @Override
                public void run() {
                    try {
                        ProcessProvider.notifyKeyFlag(buildEntryJson(supplier), checkNow);
                    } catch (Throwable ignored) {
                    }
                }
            });
        } catch (Throwable ignored) {
        }
    }

    /**
     * Yields null when the source's JSON object is null, because toJson rejects a missing payload.
     * An exception from getSource reaches the caller's catch block.
     */
    private String buildEntryJson(JsonSupplier supplier) throws Exception {
        JsonSource source = supplier.getSource();
        return new EventDispatcher.EventEntry(UUID.randomUUID().toString(), source.toJsonObject()).toJson();
    }

}
