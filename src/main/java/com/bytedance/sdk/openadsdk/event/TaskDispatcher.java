/*
 * A process-wide singleton that queues ad events on its own HandlerThread and runs them on a
 * cached thread pool. post wraps the model, event name and shared params into a DispatchTask and
 * sends it as message 100. The handler then either runs the task at once with sendNow true or
 * requeues it. Each requeue counts an attempt, and once attempts times minDelay exceeds maxDelay
 * the task runs with sendNow false. DispatchTask.run sends the event through AdEventLogger.
 */
package com.bytedance.sdk.openadsdk.event;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.device3.DeviceInfoUtils;
import com.beldetec.vpn.StringDecryptor;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskDispatcher {

    private static volatile TaskDispatcher instance;
    private final Executor executor = Executors.newCachedThreadPool();
    private final Handler handler;
    private DispatchConfig config = DispatchConfig.create();
    private HandlerThread handlerThread;
    private Map<String, Object> params;

    private TaskDispatcher() {
        super();
        if (handlerThread == null) {
            // Priority 10 is the Android background thread priority, so queue handling stays off
            // foreground priority.
            this.handlerThread = new HandlerThread(StringDecryptor.decrypt(""), 10);
            this.handlerThread.start();
        }
        handler = new Handler(this.handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only what 100 with a DispatchTask payload is acted on; other messages are still
                // consumed by returning true.
                if (msg.what == 100) {
                    DispatchTask task = null;
                    Object payload = msg.obj;
                    if (payload != null && payload instanceof DispatchTask) {
                        task = (DispatchTask) payload;
                    }
                    if (task != null) {
                        dispatch(task);
                    }
                }
                return true;
            }
        });
    }

    private void dispatch(DispatchTask task) {
        if (task == null) return;
        Context context = AppContext.getContext();
        // The check is DeviceInfoUtils.isPackageInstalled for the app's own package name; false
        // sends the task straight to the pool.
        boolean ready = DeviceInfoUtils.isPackageInstalled(context, context.getPackageName());
        if (ready) {
            schedule(task);
        } else {
            executeTask(task.setSendNow(true));
        }
    }

    private void executeTask(DispatchTask task) {
        if (task == null) return;
        executor.execute(task);
    }

    /**
     * Double-checked locking on a volatile field ensures only one dispatcher and one HandlerThread
     * are created.
     */
    public static TaskDispatcher getInstance() {
        if (instance == null) {
            synchronized (TaskDispatcher.class) {
                if (instance == null) {
                    instance = new TaskDispatcher();
                }
            }
        }
        return instance;
    }

    public void post(AdModel adModel, String event) {
        Message message = this.handler.obtainMessage();
        message.what = 100;
        // The task stores the dispatcher's params reference, so every task shares the same map.
        message.obj = DispatchTask.newTask(adModel, event, this.params);
        message.sendToTarget();
    }

    private void schedule(DispatchTask task) {
        if (task == null) return;
        task.countAttempt();
        int attempts = task.getAttempts();
        // Example: with minDelay 500 and maxDelay 5000, attempt 10 gives 5000 and is requeued,
        // while attempt 11 gives 5500 and runs with sendNow false.
        int delay = attempts * config.minDelay;
        if (delay > config.maxDelay) {
            executeTask(task.setSendNow(false));
        } else {
            Message message = this.handler.obtainMessage();
            message.what = 100;
            message.obj = task;
            // Each retry waits minDelay, not the computed delay, so retries are 500 ms apart.
            this.handler.sendMessageDelayed(message, config.minDelay);
        }
    }

    /**
     * An event ready to send, plus its retry count and a sendNow flag; it is both queued as a
     * message payload and run by the executor.
     */
    private static class DispatchTask implements Serializable, Runnable {

        public AdModel model;

        public String eventName;

        public final AtomicInteger attempts = new AtomicInteger(0);

        public Map<String, Object> eventParams;

        public final AtomicBoolean sendNow = new AtomicBoolean(false);

        public DispatchTask() {
        }

        public static DispatchTask newTask(AdModel adModel, String eventName, Map<String, Object> params) {
            return new DispatchTask(adModel, eventName, params);
        }

        public DispatchTask(AdModel model, String eventName, Map<String, Object> params) {
            this.model = model;
            this.eventName = eventName;
            this.eventParams = params;
        }

        public void countAttempt() {
            attempts.incrementAndGet();
        }

        @Override
        public void run() {
            // A task without a model or event name only logs and sends nothing.
            if (model == null || TextUtils.isEmpty(eventName)) {
                LogUtils.log(StringDecryptor.decrypt(""));
                return;
            }
            String tag = StringDecryptor.decrypt(sendNow.get() ? "" : "");
            // Params are turned into a JSONObject only when present; otherwise null is passed.
            AdEventLogger.sendMapEvent(AppContext.getContext(), model, eventName, tag, eventParams == null ? null : new org.json.JSONObject(eventParams));
        }

        /**
         * Returns this so the flag can be set inline when the task is handed to executeTask.
         */
        public DispatchTask setSendNow(boolean toNow) {
            sendNow.set(toNow);
            return this;
        }

        public int getAttempts() {
            return attempts.get();
        }

    }

    /**
     * Delays in milliseconds that are read by schedule.
     */
    private static class DispatchConfig {
        public int minDelay = 500;

        public int maxDelay = 5000;

        public static DispatchConfig create() {
            return new DispatchConfig();
        }
    }
}
