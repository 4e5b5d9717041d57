/*
 * Accepts tracking calls through public methods that take the current time on the calling thread,
 * copy any parameter map, and queue a private worker method on TaskExecutor. Each worker checks
 * that a sender exists and validates its input: names, keys and values may be at most 255
 * characters, and each float method is throttled by its own id. It then passes the record to the
 * EventSender in store, and on success calls flushIfNeeded, which may call sendPending to upload
 * and notify the FlushListener. initStoreAsync must run first; until it creates store, no record
 * reaches a sender, and fetch and deliver report an empty list.
 */
package com.my.tracker.obfuscated;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.tracker.ads.AdEvent;
import com.my.tracker.miniapps.MiniAppEvent;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import com.beldetec.vpn.StringDecryptor;

public final class EventTracker {

    /**
     * Last accepted timestamp per throttle id, read and written only by isThrottled, so each of
     * the five float tracking methods (ids 25 to 29) has its own 800 ms window.
     */
    @NonNull
    final Map<Integer, Long> diffMap = new HashMap<Integer, Long>();
    @NonNull
    final Context context;
    /**
     * Receives onFlush before each upload attempt in sendPending, and onToken when that upload
     * yields a non-empty token.
     */
    @NonNull
    final FlushListener listener;
    @NonNull
    final t0 config;
    /**
     * Null until initStore succeeds; workers test it first, so calls made before initStoreAsync
     * has run never reach a sender.
     */
    @Nullable
    EventSender store;
    /**
     * Timestamp of the last accepted attribution or campaign record, restored from
     * SharedPrefsStore in initStore; flushIfNeeded measures its send window from it.
     */
    long lastFlush = 0L;

    private EventTracker(@NonNull t0 config, @NonNull FlushListener listener, @NonNull Context context) {
        this.config = config;
        this.listener = listener;
        // The application context is stored so that this long-lived object does not keep an
        // Activity alive when one is passed in.
        this.context = context.getApplicationContext();
    }

    @NonNull
    public static EventTracker create(@NonNull t0 config, @NonNull FlushListener listener, @NonNull Context context) {
        return new EventTracker(config, listener, context);
    }

    /**
     * Guard at the top of most workers: true when the sender is null, and the caller then returns
     * without doing anything else.
     */
    static boolean isStoreMissing(@Nullable EventSender store) {
        if (store == null) {
            s0.b(StringDecryptor.decrypt(""));
            return true;
        }
        return false;
    }

    /**
     * The limit is 255 characters: a 255-character name passes and a 256-character one returns
     * true; null counts as valid, so optional values pass.
     */
    static boolean isNameTooLong(@Nullable String name) {
        if (name != null && name.length() > 255) {
            s0.b(StringDecryptor.decrypt("") + name + StringDecryptor.decrypt("") + "255" + StringDecryptor.decrypt(""));
            return true;
        }
        return false;
    }

    /**
     * A null map is valid; otherwise the first key or value longer than 255 characters rejects the
     * whole map. A null key or value passes, because isNameTooLong accepts null.
     */
    static boolean hasInvalidEntry(@Nullable Map<String, String> params) {
        if (params == null) {
            return false;
        }

        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (isNameTooLong(entry.getKey()) || isNameTooLong(entry.getValue())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Snapshot taken on the caller's thread, so later changes to the caller's map do not reach the
     * queued worker; an empty map becomes null, so workers cannot tell an absent map from an empty
     * one.
     */
    private static Map<String, String> copyParams(@Nullable Map<String, String> original) {
        if (original == null || original.isEmpty()) {
            return null;
        }
        return new HashMap<String, String>(original);
    }

    /**
     * Takes a period value from SharedPrefsStore, lets the sender update the session and send a
     * heartbeat, and uploads only if either call reports a change.
     */
    private void flushIfDue(long timestamp) {
        if (isStoreMissing(store)) {
            return;
        }

        boolean modified = false;
        long periodSeconds = SharedPrefsStore.getInstance(context).getAndResetLong();
        // The call sits on the left of each ||, so it always runs; a true from updateSession
        // cannot short-circuit sendHeartbeat.
        modified = store.updateSession(timestamp, periodSeconds) || modified;
        modified = store.sendHeartbeat(timestamp) || modified;

        if (modified) {
            sendPending();
        }
    }

    /**
     * Uploads unconditionally for flush(), unlike flushIfDue and flushIfNeeded, which first decide
     * whether anything needs sending.
     */
    private void flushAll() {
        if (isStoreMissing(store)) {
            return;
        }
        sendPending();
    }

    /**
     * Calls the callback exactly once, with an empty list when there is no sender.
     */
    private void fetchEvents(@NonNull ResultCallback callback) {
        List<ReferrerData> events = isStoreMissing(store) ? Collections.<ReferrerData>emptyList() : store.loadEvents();
        callback.onEvents(events);
    }

    /**
     * Receives items back from ResultHandler after details were attached. Each is sent as a
     * purchase record without attributes and then marked as sent, and a single flushIfNeeded check
     * covers the whole batch.
     */
    private void storeEvents(@NonNull List<ReferrerData> events) {
        if (isStoreMissing(store)) {
            return;
        }
        for (ReferrerData event : events) {
            store.sendPurchase(event, null);
            store.markSent(event);
        }
        flushIfNeeded();
    }

    /**
     * Records every payload with the sender before passing the same list on; with no sender, the
     * callback gets an empty list instead, so no item is passed on unrecorded.
     */
    private void deliverEvents(@NonNull ResultCallback callback, @NonNull List<ReferrerData> events) {
        if (isStoreMissing(store)) {
            callback.onEvents(Collections.<ReferrerData>emptyList());
            return;
        }
        for (ReferrerData event : events) {
            store.recordPayload(event);
        }
        callback.onEvents(events);
    }

    /**
     * A second call returns here and keeps the existing sender.
     */
    private void initStore() {
        if (store != null) {
            s0.b(StringDecryptor.decrypt(""));
            return;
        }

        // If creation yields null, store stays null and every worker keeps hitting the guard; a
        // later initStore call can try again, because the check above passes again.
        store = EventSender.create(config, context);

        if (isStoreMissing(store)) {
            return;
        }

        // lastFlush must be restored before the first flushIfNeeded: left at 0, the time since it
        // would exceed any delay and the window-based send would never happen.
        lastFlush = SharedPrefsStore.getInstance(context).getLastEventTimestamp();

        flushIfNeeded();
    }

    /**
     * onFlush fires on every call that has a sender, even when the upload then returns nothing;
     * onToken fires only for a non-empty token.
     */
    void sendPending() {
        if (store == null) {
            return;
        }

        listener.onFlush();

        s.b_2<String> result = store.uploadSession();
        if (result == null) {
            return;
        }

        String token = result.a();
        if (TextUtils.isEmpty(token)) {
            return;
        }

        listener.onToken(token);
    }

    /**
     * The value is scaled to thousandths and truncated toward zero: 2.5 becomes 2500, 0.0009
     * becomes 0 and -1.0005 becomes about -1000. Throttle id 25 lets through at most one such call
     * per 800 ms window.
     */
    private void trackValue(long timestamp, float value) {
        if (isStoreMissing(store)) {
            return;
        }
        if (isThrottled(25, timestamp)) {
            return;
        }

        // The public float methods stamp with System.currentTimeMillis rather than
        // TimeUtils.currentTime, so the time is converted with TimeUtils.fromMillis before it is
        // sent.
        long clampedTime = TimeUtils.fromMillis(timestamp);
        long rawValue = (long) (value * 1000f);
        store.sendSessionStart(rawValue, clampedTime);
    }

    /**
     * Same scaling as trackValue, with throttle id 28 and sendSessionEnd.
     */
    private void trackDelayedValue(long timestamp, float value) {
        if (isStoreMissing(store)) {
            return;
        }
        if (isThrottled(28, timestamp)) {
            return;
        }

        long clampedTime = TimeUtils.fromMillis(timestamp);
        long rawValue = (long) (value * 1000f);
        store.sendSessionEnd(rawValue, clampedTime);
    }

    /**
     * Same scaling as trackValue, with throttle id 29 and sendRetention.
     */
    private void trackCountedValue(long timestamp, float value) {
        if (isStoreMissing(store)) {
            return;
        }
        if (isThrottled(29, timestamp)) {
            return;
        }

        long clampedTime = TimeUtils.fromMillis(timestamp);
        long rawValue = (long) (value * 1000f);
        store.sendRetention(rawValue, clampedTime);
    }

    /**
     * Each value is scaled and truncated on its own, e.g. (1.5, 0.25, 3) gives (1500, 250, 3000);
     * one throttle id, 27, covers the three values.
     */
    private void trackValues(long timestamp, float value1, float value2, float value3) {
        if (isStoreMissing(store)) {
            return;
        }
        if (isThrottled(27, timestamp)) {
            return;
        }

        long clampedTime = TimeUtils.fromMillis(timestamp);
        long raw1 = (long) (value1 * 1000f);
        long raw2 = (long) (value2 * 1000f);
        long raw3 = (long) (value3 * 1000f);
        store.sendTimedRevenue(raw1, raw2, raw3, clampedTime);
    }

    /**
     * Same as trackValues but uses throttle id 26 and sendStatus.
     */
    private void trackDelayedValues(long timestamp, float value1, float value2, float value3) {
        if (isStoreMissing(store)) {
            return;
        }
        if (isThrottled(26, timestamp)) {
            return;
        }

        long clampedTime = TimeUtils.fromMillis(timestamp);
        long raw1 = (long) (value1 * 1000f);
        long raw2 = (long) (value2 * 1000f);
        long raw3 = (long) (value3 * 1000f);
        store.sendStatus(raw1, raw2, raw3, clampedTime);
    }

    // Sends right away when the store reports a non-zero count; otherwise only
    // while the configured start delay since the last event has not run out.
    void flushIfNeeded() {
        if (store == null) {
            return;
        }

        if (store.getSentCount() != 0) {
            sendPending();
            return;
        }

        int delay = config.e();
        // A delay of zero or less turns the window-based send off entirely.
        if (delay <= 0) {
            return;
        }

        // Example: with delay 10 and lastFlush 100, calls at times 100 to 110 send and a call at
        // 111 does not.
        if (TimeUtils.currentTime() - lastFlush > delay) {
            return;
        }

        sendPending();
    }

    /**
     * Only a record that the sender accepts updates the persisted timestamp and lastFlush, which
     * restarts the window that flushIfNeeded checks.
     */
    private void storeRecord(long installDate, @NonNull String packageName, @NonNull ReferrerResolver.ReferrerResult result, long timestamp) {
        if (isStoreMissing(store)) {
            return;
        }
        if (!store.sendAttribution(installDate, packageName, result, timestamp)) {
            return;
        }
        SharedPrefsStore.getInstance(context).saveLastEventTimestamp(timestamp);
        lastFlush = timestamp;
        flushIfNeeded();
    }

    /**
     * Updates the timestamp and restarts the window just as storeRecord does, here for the five
     * campaign fields.
     */
    private void trackFields(String key1, String key2, String key3, String key4, String key5, long timestamp) {
        if (isStoreMissing(store)) {
            return;
        }
        if (!store.sendCampaign(key1, key2, key3, key4, key5, timestamp)) {
            return;
        }
        SharedPrefsStore.getInstance(context).saveLastEventTimestamp(timestamp);
        lastFlush = timestamp;
        flushIfNeeded();
    }

    /**
     * Unlike storeRecord and trackFields, an accepted record here leaves lastFlush unchanged.
     */
    private void trackPair(@NonNull String key, @NonNull String value, long timestamp) {
        if (isStoreMissing(store)) {
            return;
        }
        if (store.sendReferrer(key, value, timestamp)) {
            flushIfNeeded();
        }
    }

    /**
     * Any key or value over 255 characters rejects the whole event; a null map, which copyParams
     * also produces for an empty one, passes.
     */
    private void trackMapWithId(@Nullable Map<String, String> params, int id, long timestamp) {
        if (isStoreMissing(store) || hasInvalidEntry(params)) {
            return;
        }
        if (store.sendWithParams(id, params, timestamp)) {
            flushIfNeeded();
        }
    }

    private void trackMap(@Nullable Map<String, String> params, long timestamp) {
        if (isStoreMissing(store) || hasInvalidEntry(params)) {
            return;
        }
        if (store.sendProperties(params, timestamp)) {
            flushIfNeeded();
        }
    }

    private void trackMapDelayed(@Nullable Map<String, String> params, long timestamp) {
        if (isStoreMissing(store) || hasInvalidEntry(params)) {
            return;
        }
        if (store.sendGlobalProperties(params, timestamp)) {
            flushIfNeeded();
        }
    }

    /**
     * The event key is length-checked as well, which trackMap and trackMapDelayed do not do.
     */
    private void trackNamedMap(@Nullable Map<String, String> params, @NonNull String key, long timestamp) {
        if (isStoreMissing(store) || hasInvalidEntry(params) || isNameTooLong(key)) {
            return;
        }
        if (store.sendCustomEvent(key, params, timestamp)) {
            flushIfNeeded();
        }
    }

    /**
     * The callback runs even with no sender or a rejected payload, so the caller is always
     * notified once the task runs.
     */
    private void enqueueBytes(int id, @NonNull byte[] data, boolean flag1, boolean flag2, long timestamp, @Nullable Runnable callback) {
        if (!isStoreMissing(store) && store.sendPayload(id, data, flag1, flag2, timestamp)) {
            flushIfNeeded();
        }
        if (callback != null) {
            callback.run();
        }
    }

    private void trackTimed(@NonNull String key, @NonNull String value, long start, long end, long timestamp) {
        if (isStoreMissing(store)) {
            return;
        }
        if (store.sendSessionInfo(key, value, start, end, timestamp)) {
            flushIfNeeded();
        }
    }

    /**
     * Unlike enqueueBytes, a missing sender returns before the callback, so the callback runs only
     * when a sender exists.
     */
    private void trackWithCallback(@NonNull String key, @NonNull String value, long timestamp, @Nullable Runnable callback) {
        if (isStoreMissing(store)) {
            return;
        }
        if (store.sendSubscription(key, value, timestamp)) {
            flushIfNeeded();
        }
        if (callback != null) {
            callback.run();
        }
    }

    private void trackAdEvent(@NonNull AdEvent event, long timestamp) {
        if (isStoreMissing(store)) {
            return;
        }
        if (store.sendAdEvent(event, timestamp)) {
            flushIfNeeded();
        }
    }

    /**
     * The event's own name and parameter map get the same 255-character checks as the direct map
     * methods.
     */
    private void trackMiniAppEvent(@NonNull MiniAppEvent event, long timestamp) {
        if (isStoreMissing(store) || isNameTooLong(event.name) || hasInvalidEntry(event.eventParams)) {
            return;
        }
        if (store.sendMiniAppEvent(event, timestamp)) {
            flushIfNeeded();
        }
    }

    /**
     * Only the map is validated here; key and value are not length-checked.
     */
    private void trackPropertiesWithMessage(@Nullable Map<String, String> params, @NonNull String key, @NonNull String value, long timestamp) {
        if (isStoreMissing(store) || hasInvalidEntry(params)) {
            return;
        }
        if (store.sendScreen(key, value, params, timestamp)) {
            flushIfNeeded();
        }
    }

    private void trackDelayedPropertiesWithMessage(@Nullable Map<String, String> params, @NonNull String key, @NonNull String value, long timestamp) {
        if (isStoreMissing(store) || hasInvalidEntry(params)) {
            return;
        }
        if (store.sendUserEvent(key, value, params, timestamp)) {
            flushIfNeeded();
        }
    }

    /**
     * Builds a purchase record from extras, eventName and timestamp, attaches puid via setExtras,
     * and sends it through sendPurchase, the same path storeEvents uses.
     */
    private void trackJsonEvent(@Nullable Map<String, String> params, @Nullable JSONObject extras, @Nullable String eventName, long timestamp, @Nullable JSONObject puid, @Nullable Map<String, String> attrs) {
        if (isStoreMissing(store) || hasInvalidEntry(params)) {
            return;
        }
        ReferrerData record = ReferrerData.create(extras, eventName, timestamp).setExtras(puid);
        if (store.sendPurchase(record, attrs)) {
            flushIfNeeded();
        }
    }

    /**
     * The public methods only queue work on TaskExecutor; all access to the sender happens inside
     * those queued tasks.
     */
    public void flush() {
        TaskExecutor.execute(() -> EventTracker.this.flushAll());
    }

    public void fetchEventsAsync(@NonNull ResultCallback callback) {
        TaskExecutor.execute(() -> EventTracker.this.fetchEvents(callback));
    }

    public void storeEventsAsync(@NonNull List<ReferrerData> events) {
        TaskExecutor.execute(() -> EventTracker.this.storeEvents(events));
    }

    public void deliverEventsAsync(@NonNull List<ReferrerData> events, @NonNull ResultCallback callback) {
        TaskExecutor.execute(() -> EventTracker.this.deliverEvents(callback, events));
    }

    public void initStoreAsync() {
        TaskExecutor.execute(() -> EventTracker.this.initStore());
    }

    /**
     * The time is taken here on the calling thread, so a delay before the task runs does not shift
     * either the recorded time or the throttle window.
     */
    public void trackFloat(float value) {
        long now = System.currentTimeMillis();
        TaskExecutor.execute(() -> EventTracker.this.trackValue(now, value));
    }

    public void trackDelayedFloat(float value) {
        long now = System.currentTimeMillis();
        TaskExecutor.execute(() -> EventTracker.this.trackDelayedValue(now, value));
    }

    public void trackCountedFloat(float value) {
        long now = System.currentTimeMillis();
        TaskExecutor.execute(() -> EventTracker.this.trackCountedValue(now, value));
    }

    public void trackFloats(float value1, float value2, float value3) {
        long now = System.currentTimeMillis();
        TaskExecutor.execute(() -> EventTracker.this.trackValues(now, value1, value2, value3));
    }

    public void trackDelayedFloats(float value1, float value2, float value3) {
        long now = System.currentTimeMillis();
        TaskExecutor.execute(() -> EventTracker.this.trackDelayedValues(now, value1, value2, value3));
    }

    /**
     * Non-float methods stamp with TimeUtils.currentTime and pass that value through unchanged.
     */
    public void flushIfDueAsync() {
        long now = TimeUtils.currentTime();
        TaskExecutor.execute(() -> EventTracker.this.flushIfDue(now));
    }

    public void storeRecordAsync(long installDate, @NonNull String packageName, @NonNull ReferrerResolver.ReferrerResult result) {
        long now = TimeUtils.currentTime();
        TaskExecutor.execute(() -> EventTracker.this.storeRecord(installDate, packageName, result, now));
    }

    public void trackFieldsAsync(String key1, String key2, String key3, String key4, String key5) {
        long now = TimeUtils.currentTime();
        TaskExecutor.execute(() -> EventTracker.this.trackFields(key1, key2, key3, key4, key5, now));
    }

    public void trackPairAsync(@NonNull String key, @NonNull String value) {
        long now = TimeUtils.currentTime();
        TaskExecutor.execute(() -> EventTracker.this.trackPair(key, value, now));
    }

    /**
     * The map is copied before queuing, so the worker sees its contents as they were at call time.
     */
    public void trackMapWithIdAsync(int id, @Nullable Map<String, String> params) {
        long now = TimeUtils.currentTime();
        Map<String, String> copy = copyParams(params);
        TaskExecutor.execute(() -> EventTracker.this.trackMapWithId(copy, id, now));
    }

    public void trackMapAsync(@Nullable Map<String, String> params) {
        long now = TimeUtils.currentTime();
        Map<String, String> copy = copyParams(params);
        TaskExecutor.execute(() -> EventTracker.this.trackMap(copy, now));
    }

    public void trackMapDelayedAsync(@Nullable Map<String, String> params) {
        long now = TimeUtils.currentTime();
        Map<String, String> copy = copyParams(params);
        TaskExecutor.execute(() -> EventTracker.this.trackMapDelayed(copy, now));
    }

    public void trackNamedMapAsync(@NonNull String key, @Nullable Map<String, String> params) {
        long now = TimeUtils.currentTime();
        Map<String, String> copy = copyParams(params);
        TaskExecutor.execute(() -> EventTracker.this.trackNamedMap(copy, key, now));
    }

    /**
     * The byte array is handed to the worker as the same reference, not copied like the parameter
     * maps.
     */
    public void enqueueBytesAsync(int id, @NonNull byte[] data, boolean flag1, boolean flag2, @Nullable Runnable callback) {
        long now = TimeUtils.currentTime();
        TaskExecutor.execute(() -> EventTracker.this.enqueueBytes(id, data, flag1, flag2, now, callback));
    }

    public void trackTimedAsync(@NonNull String key, @NonNull String value, long start, long end) {
        long now = TimeUtils.currentTime();
        TaskExecutor.execute(() -> EventTracker.this.trackTimed(key, value, start, end, now));
    }

    public void trackWithCallbackAsync(@NonNull String key, @NonNull String value, @Nullable Runnable callback) {
        long now = TimeUtils.currentTime();
        TaskExecutor.execute(() -> EventTracker.this.trackWithCallback(key, value, now, callback));
    }

    public void trackAdEventAsync(@NonNull AdEvent event) {
        long now = TimeUtils.currentTime();
        TaskExecutor.execute(() -> EventTracker.this.trackAdEvent(event, now));
    }

    public void trackMiniAppEventAsync(@NonNull MiniAppEvent event) {
        long now = TimeUtils.currentTime();
        TaskExecutor.execute(() -> EventTracker.this.trackMiniAppEvent(event, now));
    }

    public void trackMapPairAsync(@NonNull String key, @NonNull String value, @Nullable Map<String, String> params) {
        long now = TimeUtils.currentTime();
        Map<String, String> copy = copyParams(params);
        TaskExecutor.execute(() -> EventTracker.this.trackPropertiesWithMessage(copy, key, value, now));
    }

    public void trackMapPairDelayedAsync(@NonNull String key, @NonNull String value, @Nullable Map<String, String> params) {
        long now = TimeUtils.currentTime();
        Map<String, String> copy = copyParams(params);
        TaskExecutor.execute(() -> EventTracker.this.trackDelayedPropertiesWithMessage(copy, key, value, now));
    }

    public void trackJsonEventAsync(@Nullable JSONObject puid, @Nullable JSONObject extras, @Nullable String eventName, @Nullable Map<String, String> attrs) {
        long now = TimeUtils.currentTime();
        Map<String, String> copy = copyParams(attrs);
        TaskExecutor.execute(() -> EventTracker.this.trackJsonEvent(copy, extras, eventName, now, puid, copy));
    }

    // Drops a repeat of the same id that arrives within 800 ms of the previous one.
    private boolean isThrottled(int id, long timestamp) {
        Long last = diffMap.get(id);
        if (last != null && (timestamp - last) < 800) {
            s0.a(String.format(Locale.ENGLISH, StringDecryptor.decrypt(""), id));
            return true;
        }
        // Only an accepted call updates the stored time, so with calls every 500 ms the calls at
        // 0, 1000 and 2000 pass and those at 500 and 1500 are dropped; a gap of exactly 800
        // passes.
        diffMap.put(id, timestamp);
        return false;
    }

    /**
     * Called from sendPending inside queued tasks.
     */
    public interface FlushListener {
        void onToken(@NonNull String token);

        void onFlush();
    }

    /**
     * Gets an empty list from fetchEvents and deliverEvents when no sender exists.
     */
    public interface ResultCallback {
        void onEvents(@NonNull List<ReferrerData> events);
    }
}
