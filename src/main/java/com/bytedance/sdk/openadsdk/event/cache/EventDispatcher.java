/*
 * Event handler that keeps events inside the current process. start replays events read from
 * EventCache onto the app event queue, on a private single-thread executor, and then asks the
 * cache to prune old rows. record turns a JsonSupplier into an EventEntry with a random UUID as
 * its id and dispatches it. The shared handler comes from EventHandlerFactory rather than from
 * this class. EventEntry is the unit passed to the queues; toJson and fromJson write and read an
 * object that holds the id and the payload under two keys.
 */
package com.bytedance.sdk.openadsdk.event.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.executor.PriorityTask;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.report2.ReportState;
import com.bytedance.sdk.openadsdk.device3.TaskExecutor;
import com.bytedance.sdk.openadsdk.event2.JsonSupplier;
import com.bytedance.sdk.openadsdk.event.info.JsonSource;
import com.bytedance.sdk.openadsdk.event.BaseEvent;
import com.beldetec.vpn.StringDecryptor;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class EventDispatcher implements EventHandler {
    private final EventCache cache = EventCache.getInstance();
    /**
     * With a single thread, tasks run one at a time in the order submitted. Once stop has shut it
     * down, a later start is rejected with RejectedExecutionException.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final List<EventEntry> eventList = Collections.synchronizedList(new LinkedList<EventEntry>());

    public static EventHandler getInstance() {
        return EventHandlerFactory.getHandler();
    }

    @Override
    public void start() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                List<EventEntry> list = cache.loadEvents();
                if (list != null) {
                    for (EventEntry entry : list) {
                        AppContext.getEventQueue().dispatch(entry);
                    }
                }
                // Pruning runs after the replay loop, so stored rows are removed only after they
                // have been handed to the queue.
                cache.clearOldEvents();
            }
        });
    }

    @Override
    public void stop() {
        ExecutorService service = executor;
        if (service != null) service.shutdownNow();
    }

    @Override
    public void record(final JsonSupplier supplier) {
        record(supplier, false);
    }

    @Override
    public void record(final JsonSupplier supplier, final boolean checkNow) {
        if (supplier == null) return;
        // Nothing is recorded when the supplier is null or ReportState is inactive. The work runs
        // on TaskExecutor, not on this class's own executor.
        if (!ReportState.isActive()) return;
        TaskExecutor.execute(new PriorityTask(StringDecryptor.decrypt("")) {
            @Override
            public void run() {

                // A failure while building the JSON or dispatching is swallowed, and the event is
                // lost without any signal.
                try {
                    JsonSource source = supplier.getSource();
                    EventEntry entry = new EventEntry(UUID.randomUUID().toString(), source.toJsonObject());
                    // With checkNow set, the entry goes to the priority queue instead of the
                    // normal one.
                    if (checkNow) {
                        AppContext.getPriorityEventQueue().dispatch(entry);
                    } else {
                        AppContext.getEventQueue().dispatch(entry);
                    }
                } catch (Throwable ignored) {
                }
            }
        });
    }


    public static class EventEntry implements BaseEvent {
        public final String id;
        public final JSONObject payload;

        public EventEntry(String id, JSONObject payload) {
            this.id = id;
            this.payload = payload;
        }

        /**
         * Returns null for empty input, JSON that does not parse, a missing or empty id, or a
         * missing payload object.
         */
        public static EventEntry fromJson(String json) {
            if (TextUtils.isEmpty(json)) return null;
            try {
                JSONObject obj = new JSONObject(json);
                String id = obj.optString(StringDecryptor.decrypt(""), null);
                JSONObject payload = obj.optJSONObject(StringDecryptor.decrypt(""));
                if (TextUtils.isEmpty(id) || payload == null) return null;
                return new EventEntry(id, payload);
            } catch (Throwable e) {
                return null;
            }
        }

        @Override
        public String getId() {
            return id;
        }

        /**
         * Rejects the same incomplete entries that fromJson rejects, so a round trip through
         * toJson and fromJson keeps only entries that have both an id and a payload.
         */
        public String toJson() {
            if (TextUtils.isEmpty(id) || payload == null) return null;
            JSONObject obj = new JSONObject();
            try {
                obj.put(StringDecryptor.decrypt(""), id);
                obj.put(StringDecryptor.decrypt(""), payload);
            } catch (Throwable ignored) {
            }
            return obj.toString();
        }

        @Override
        public boolean isUrgent() {
            // Entries of this type always report themselves as not urgent.
            return false;
        }
    }

}
