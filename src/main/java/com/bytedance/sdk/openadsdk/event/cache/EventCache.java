/*
 * Lazily created singleton that reads and prunes locally stored events through a content provider
 * client for EventDispatcher. init captures the application context once one is available.
 * clearOldEvents and loadEvents both need init to have succeeded; if it has not, they call init
 * and return without touching the store, so the first call can do nothing. loadEvents queries two
 * columns with a selection argument of 5, turns each row into an EventEntry and drops rows whose
 * JSON does not parse.
 */
package com.bytedance.sdk.openadsdk.event.cache;

import android.content.Context;
import android.database.Cursor;

import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.multipro.aidl.RemoteCursor;
import com.bytedance.sdk.openadsdk.multipro.provider.ProviderClient;
import com.beldetec.vpn.StringDecryptor;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class EventCache {
    /**
     * Declared volatile so that the double-checked locking in getInstance never hands out an
     * object another thread has not finished constructing.
     */
    private static volatile EventCache instance;
    private Context context;
    private AtomicBoolean initialized = new AtomicBoolean(false);

    private EventCache() {
        init();
    }

    public static EventCache getInstance() {
        if (instance == null) {
            synchronized (EventCache.class) {
                if (instance == null) {
                    instance = new EventCache();
                }
            }
        }
        return instance;
    }

    public void init() {
        if (initialized.get()) return;
        // While no application context exists, the flag stays false, so a later call to init tries
        // again.
        if (AppContext.getContext() == null) return;

        context = AppContext.getContext();
        initialized.set(true); // init flag
    }

    /**
     * Synchronized on the same lock as loadEvents, so a delete never overlaps a query; any failure
     * in the delete is swallowed.
     */
    public synchronized void clearOldEvents() {
        if (!initialized.get()) {
            init();
            return;
        }
        try {
            ProviderClient.delete(
                    context,
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    new String[]{String.valueOf(5)}
            );
        } catch (Throwable ignored) {
        }
    }

    public synchronized List<EventDispatcher.EventEntry> loadEvents() {
        List<EventDispatcher.EventEntry> list = new LinkedList<>();
        if (!initialized.get()) {
            init();
            return list;
        }

        // The cursor is closed in the finally block even if reading a row throws.
        Cursor c = new RemoteCursor(ProviderClient.query(
                context,
                StringDecryptor.decrypt(""),
                new String[]{
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt("")
                },
                StringDecryptor.decrypt(""),
                new String[]{String.valueOf(5)},
                null, null, null));

        try {
            while (c.moveToNext()) {
                String eventName = c.getString(c.getColumnIndex(StringDecryptor.decrypt("")));
                String eventJson = c.getString(c.getColumnIndex(StringDecryptor.decrypt("")));
                // Only a row with malformed JSON is lost; the remaining rows are still loaded.
                try {
                    JSONObject object = new JSONObject(eventJson);
                    list.add(new EventDispatcher.EventEntry(eventName, object));
                } catch (Exception ignored) {
                }
            }
        } finally {
            c.close();
        }
        return list;
    }
}
