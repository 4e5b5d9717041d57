/*
 * Queues events on its own looper thread and uploads them in batches through EventProvider.send,
 * writing each event to a CacheStore first so work survives restarts. handleMessage dispatches six
 * message codes, and all upload decisions run on this thread. items, paused, retryCount and
 * lastFlushTime are the shared state; paused and retryCount are mirrored into the cache so
 * restoreQueue and reloadQueue can read them back. A send result either clears the queue (success
 * or drop), suspends with a growing delay (status 509) or retries after retryDelayMs. handler
 * exists only after onLooperPrepared, so the thread must be started before any method that posts
 * messages runs.
 */
package com.bytedance.sdk.openadsdk.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import com.bytedance.sdk.component.utils.CollectionUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.EventProvider;
import com.bytedance.sdk.openadsdk.device3.ActivityTracker;
import com.beldetec.vpn.StringDecryptor;

public class EventFlushThread<T extends BaseEvent> extends HandlerThread implements Handler.Callback {
    /**
     * Static, so every constructor call overwrites the tag shared by all instances.
     */
    public static String logTag = StringDecryptor.decrypt("");
    public static String sdkTag = StringDecryptor.decrypt("");
    public final FlushConfig config;
    /**
     * An inner-class instance, so it can reach this thread's handler when a broadcast arrives.
     */
    private final EventFlushThread<T>.NetworkReceiver receiver = new NetworkReceiver();
    public final AvailabilityChecker availabilityChecker;
    public final CacheStore<T> cache;
    /**
     * Synchronized because the broadcast receiver and callers on other threads can touch it
     * alongside the looper thread.
     */
    public final List<T> items;
    public EventProvider<T> provider;
    public long lastFlushTime;
    public Handler handler;
    /**
     * Count of 509 results in a row while suspended; it sets the backoff delay in
     * scheduleNextCheck and is cleared by resetState.
     */
    public int retryCount;
    /**
     * True while suspended; enqueue then only stores events, and the interval and retry handlers
     * do nothing.
     */
    public boolean paused;

    public EventFlushThread(CacheStore<T> cache,
                            EventProvider<T> provider,
                            FlushConfig config,
                            AvailabilityChecker availabilityChecker) {
        this(sdkTag, logTag, cache, provider, config, availabilityChecker);
    }

    public EventFlushThread(String name,
                            String tag,
                            CacheStore<T> cache,
                            EventProvider<T> provider,
                            FlushConfig config,
                            AvailabilityChecker availabilityChecker) {
        super(name);
        EventFlushThread.logTag = tag;
        this.config = config;
        this.availabilityChecker = availabilityChecker;
        this.cache = cache;
        this.provider = provider;
        this.items = Collections.synchronizedList(new LinkedList<T>());
        if (AppContext.getContext() != null) {
            // Registered only when an application context exists; without it, message 6 is never
            // posted by this class.
            AppContext.getContext().registerReceiver(receiver, new IntentFilter(ActivityTracker.broadcastAction));
        }
    }

    @Override
    protected void onLooperPrepared() {
        lastFlushTime = System.currentTimeMillis();
        // The handler is bound to this thread's looper, so every message below is handled here one
        // at a time.
        handler = new Handler(getLooper(), this);
    }

    /**
     * Handles message 4, which drives uploads from the cache rather than the in-memory queue,
     * mainly while suspended.
     */
    private void processPending() {
        if (!availabilityChecker.isAvailable()) {
            // Polls again after the retry delay instead of giving up while the checker reports
            // unavailable.
            sendDelayed(4, config.retryDelayMs);
            log(StringDecryptor.decrypt(""));
            return;
        }

        List<T> fails = cache.queryEvents(30, StringDecryptor.decrypt(""));
        // Nothing left in the cache ends suspension: paused and the counter are reset and the
        // interval flush resumes.
        if (CollectionUtils.isEmpty(fails)) {
            log(StringDecryptor.decrypt(""));
            resetState();
            scheduleFlush();
            return;
        }
        CheckResult checkResult = evaluate(fails);
        // A null result stops here with nothing rescheduled.
        if (checkResult == null) {
            return;
        }
        if (checkResult.success) {
            log(StringDecryptor.decrypt(""));
            cache.insertEvents(fails);
            clearQueue();
            finishUpload();
            return;
        }

        if (isQuotaExceeded(checkResult)) {
            // Each further 509 raises the counter, which stretches the next check delay.
            retryCount++;
            cache.setCount(retryCount);
            cache.saveEvents(fails, config.retryLimit, config.maxAgeMs);
            scheduleNextCheck();
            log(StringDecryptor.decrypt("") + retryCount);
            return;
        }

        if (shouldDrop(checkResult)) {
            clearQueue();
            finishUpload();
            return;
        }

        // Message 3 is handled by onFlushTimeout, which returns at once while paused.
        scheduleRetry();
    }

    private void onFlushTimeout() {
        if (paused)
            return;

        log(StringDecryptor.decrypt(""));
        scheduleUpload();
    }

    // Flush interval elapsed; upload the queued events
    private void onIntervalElapsed() {
        if (paused)
            return;

        log(StringDecryptor.decrypt(""));
        scheduleUpload();
    }

    private void scheduleUpload() {
        LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        // Clears pending retry, interval and reload messages so only one upload path stays
        // scheduled after this one.
        handler.removeMessages(3);
        handler.removeMessages(2);
        handler.removeMessages(6);
        LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + CollectionUtils.isEmpty(items));
        if (CollectionUtils.isEmpty(items)) {
            // An empty queue counts as a flush, so the next interval is measured from now.
            lastFlushTime = System.currentTimeMillis();
            scheduleFlush();
            return;
        }

        if (!availabilityChecker.isAvailable()) {
            LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            scheduleRetry();
            return;
        }
        CheckResult checkResult = evaluate(items);
        if (checkResult == null) {
            return;
        }
        if (checkResult.success) {
            LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            clearQueue();
            finishUpload();
            return;
        }

        if (isQuotaExceeded(checkResult)) {
            // Suspension drops the in-memory queue; the events still sit in the cache from enqueue
            // and are later sent by processPending.
            switchToSuspended();
            return;
        }

        if (shouldDrop(checkResult)) {
            clearQueue();
            finishUpload();
            return;
        }

        // Reached when the send neither succeeded, hit 509 nor asked to drop.
        if (!paused)
            scheduleRetry();
    }

    private void finishUpload() {
        lastFlushTime = System.currentTimeMillis();
        resetState();

        scheduleFlush();
    }

    private void clearQueue() {
        // Must run before clear: EventCache.insertEvents returns early on an empty list, so
        // clearing first would send no ids.
        cache.insertEvents(items);
        items.clear();
    }

    public CheckResult evaluate(List<T> fails) {
        if (provider == null) {
            // Gives AppContext.init() a chance to supply a provider before rechecking; a
            // still-null provider yields null.
            AppContext.init();
        }
        if (provider == null) {
            return null;
        }
        return provider.send(fails);
    }

    private void scheduleNextCheck() {
        // Delay cycles with the counter; with the default 5 min flushDelayMs, counts 0, 1, 2, 3
        // give 5, 10, 15 and again 5 minutes.
        long random = (retryCount % 3 + 1) * config.flushDelayMs;
        sendDelayed(4, random);
    }

    private void scheduleRetry() {
        sendDelayed(3, config.retryDelayMs);
    }

    private void scheduleFlush() {
        sendDelayed(2, config.flushIntervalMs);
    }

    /**
     * Persists the paused flag first so a restart resumes suspended, then stops interval and retry
     * timers and hands control to message 4.
     */
    private void switchToSuspended() {
        paused = true;
        cache.setPaused(true);
        items.clear();
        handler.removeMessages(3);
        handler.removeMessages(2);
        scheduleNextCheck();
    }

    // Recovery logic
    private void restoreQueue() {
        // Both values passed come from config: retryLimit as the count and maxAgeMs as the start
        // time that reportTiming subtracts from now.
        cache.reportProgress(config.retryLimit, config.maxAgeMs);
        paused = cache.isPaused();
        retryCount = cache.getCount();

        if (paused) {
            log(StringDecryptor.decrypt("") + retryCount);
            scheduleNextCheck();
        } else {
            // Loads up to 30 cached events not already queued, then uploads at once instead of
            // waiting for the interval.
            addAllUnique(cache.queryEvents(30, StringDecryptor.decrypt("")));
            log(StringDecryptor.decrypt("") + items.size());
            scheduleUpload();
        }
    }

    private void addAllUnique(List<T> fails) {
        try {
            if (fails == null || fails.size() == 0) {
                log(StringDecryptor.decrypt(""));
                return;
            }
            Set<Object> existing = new HashSet<>();
            // Ids are checked only against the queue as it was before the loop, so two cached
            // events sharing an id are both added; any exception stops the merge silently.
            for (T item : items) {
                existing.add(item.getId());
            }
            for (T e : fails) {
                if (existing.contains(e.getId())) {
                    continue;
                }
                items.add(e);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same as restoreQueue but trims the merged queue, since it can run while items already holds
     * events.
     */
    private void reloadQueue() {
        cache.reportProgress(config.retryLimit, config.maxAgeMs);
        paused = cache.isPaused();
        retryCount = cache.getCount();

        if (paused) {
            log(StringDecryptor.decrypt("") + retryCount);
            scheduleNextCheck();
        } else {
            addAllUnique(cache.queryEvents(30, StringDecryptor.decrypt("")));
            trimQueue(items);
            log(StringDecryptor.decrypt("") + items.size());
            scheduleUpload();
        }
    }

    private boolean shouldFlush() {
        if (paused)
            return false;

        long now = System.currentTimeMillis();
        // With createDefault's maxCount of 1 every queued event is due at once; with
        // createAlternate the third queued event is.
        return items.size() >= config.maxCount
                || now - lastFlushTime >= config.flushIntervalMs;
    }

    private static boolean isQuotaExceeded(CheckResult checkResult) {
        // Status 509 is the only code that sends the thread into suspension.
        int quotaCode = 509;
        return checkResult.statusCode == quotaCode;
    }

    private static boolean shouldDrop(CheckResult checkResult) {
        return checkResult.drop;
    }

    private void resetState() {
        paused = false;
        cache.setPaused(false);
        retryCount = 0;
        cache.setCount(0);
        // Also cancels any pending cache check, since suspension has ended.
        handler.removeMessages(4);
    }

    // Stores each new event, queues it unless paused, and uploads once the queue is due
    private void enqueue(T event) {
        LogUtils.debug(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        // Stored before the paused check, so events arriving while suspended are still kept for
        // processPending.
        cache.insertEvent(event);
        if (paused)
            return;
        log(StringDecryptor.decrypt(""));
        items.add(event);
        trimQueue(items);
        LogUtils.debug(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + paused);
        if (shouldFlush()) {
            LogUtils.debug(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            scheduleUpload();
        }
    }

    private void trimQueue(List<T> items) {
        if (items == null) return;
        // The queue may grow to 45; past that the oldest entries are removed down to 30, for
        // example 46 queued removes the first 16.
        int trimCapacity = 45;
        int trimTarget = 30;

        if (items.size() <= trimCapacity) {
            log(StringDecryptor.decrypt("") + (items.size()) + StringDecryptor.decrypt("") + trimCapacity);
            return;
        }

        int trimOffset = items.size() - trimTarget;
        log(StringDecryptor.decrypt("") + (items.size()) + StringDecryptor.decrypt("") + trimOffset);
        List<T> toRemove = new ArrayList<>();
        for (int i = 0; i < trimOffset; i++)
            toRemove.add(items.get(i));

        // removeAll matches by equals, so entries equal to a removed one later in the list also
        // go.
        items.removeAll(toRemove);
        log(StringDecryptor.decrypt("") + (items.size()));
    }

    // 1: new event, 2: flush interval elapsed, 3: retry timer, 4: pending check,
    // 5: restore at startup, 6: reload after a broadcast
    @Override
    public boolean handleMessage(Message msg) {
        // Unknown codes are ignored; the cast of msg.obj is unchecked, so a message 1 with another
        // type fails inside enqueue.
        switch (msg.what) {
            case 1:
                enqueue((T) msg.obj);
                break;
            case 2:
                onIntervalElapsed();
                break;
            case 3:
                onFlushTimeout();
                break;
            case 4:
                processPending();
                break;
            case 5:
                restoreQueue();
                break;
            case 6:
                reloadQueue();
                break;
        }
        // Always true, so the handler's own handleMessage is never called.
        return true;
    }

    private void sendDelayed(int what, long delay) {
        // Needs handler, so it throws if called before onLooperPrepared has run.
        Message message = handler.obtainMessage();
        message.what = what;
        handler.sendMessageDelayed(message, delay);
    }

    private class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.info(logTag, StringDecryptor.decrypt(""));
            // A broadcast before the looper is ready is dropped.
            if (handler == null) {
                return;
            }
            // Removing a pending reload first collapses bursts of broadcasts into one reload.
            handler.removeMessages(6);
            Message message = handler.obtainMessage();
            message.what = 6;
            handler.sendMessage(message);
        }
    }

    public static class FlushConfig {
        final int maxCount;
        final long flushIntervalMs;
        final long retryDelayMs;
        final int retryLimit;
        final long maxAgeMs;
        final long flushDelayMs;

        FlushConfig(int maxCount, long flushIntervalMs, long retryDelayMs, int retryLimit, long maxAgeMs, long flushDelayMs) {
            this.maxCount = maxCount;
            this.flushIntervalMs = flushIntervalMs;
            this.retryDelayMs = retryDelayMs;
            this.retryLimit = retryLimit;
            this.maxAgeMs = maxAgeMs;
            this.flushDelayMs = flushDelayMs;
        }

        public static FlushConfig createDefault() {
            // createDefault and createAlternate differ only in this count, 1 here against 3 there.
            int maxCount = 1;
            long flushInternal2min = 2 * 60 * 1000;
            long retryDelay15s = 15 * 1000;
            int retryLimit = 5;
            // 172,800,000 fits in an int, so the int arithmetic does not overflow before widening
            // to long.
            long maxAge2Days = 2 * 24 * 60 * 60 * 1000;
            long flushDelay5min = 5 * 60 * 1000;
            return new FlushConfig(maxCount, flushInternal2min, retryDelay15s, retryLimit, maxAge2Days, flushDelay5min);
        }

        public static FlushConfig createAlternate() {
            int maxCount = 3;
            long flushInternal2min = 2 * 60 * 1000;
            long retryDelay15s = 15 * 1000;
            int retryLimit = 5;
            long maxAge2Days = 2 * 24 * 60 * 60 * 1000;
            long flushDelay5min = 5 * 60 * 1000;
            return new FlushConfig(maxCount, flushInternal2min, retryDelay15s, retryLimit, maxAge2Days, flushDelay5min);
        }
    }

    public interface AvailabilityChecker {
        boolean isAvailable();
    }

    private void log(String msg) {
        LogUtils.info(logTag, msg);
    }
}
