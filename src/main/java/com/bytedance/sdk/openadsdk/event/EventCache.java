/*
 * Stores events as JSON text rows reached through ProviderClient, and keeps a pause flag and a
 * counter in PrefCache. insertEvent writes one row per event, and queryEvents reads rows back into
 * AdEvent2 objects. insertEvents, saveEvents and deleteEvents turn event ids into an id clause
 * with buildIdClause and hand the finished statement to ProviderClient.getType. Every
 * table-touching method takes its table from the overridable getTableName, which is how a subclass
 * moves all of them to another table. The data methods are synchronized on the instance, so calls
 * from different threads run one at a time.
 */
package com.bytedance.sdk.openadsdk.event;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.bytedance.sdk.component.utils.CollectionUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.PrefCache;
import com.bytedance.sdk.openadsdk.multipro.aidl.RemoteCursor;
import com.bytedance.sdk.openadsdk.multipro.provider.ProviderClient;
import com.beldetec.vpn.StringDecryptor;

public class EventCache implements CacheStore<AdEvent2> {

    private final Context context;
    /**
     * Backs the paused flag and counter; the constructor resolves it through getContext(), so a
     * null context falls back to AppContext.
     */
    private final PrefCache settings;

    public EventCache(Context context) {
        this.context = context;
        settings = PrefCache.get(getContext());
    }

    @Override
    public synchronized List<AdEvent2> queryEvents(int limit, String order) {
        // The limit is appended to the order text only when both are usable; for example limit 30
        // with a non-empty order gives the order, a decrypted joiner, then "30", while limit 0 or
        // an empty order sends no sort order at all.
        String sortOrder = limit > 0 && !TextUtils.isEmpty(order) ? order + StringDecryptor.decrypt("") + limit : null;

        List<AdEvent2> events = new LinkedList<>();
        Cursor cursor = new RemoteCursor(ProviderClient.query(getContext(), getTableName(),
                new String[]{StringDecryptor.decrypt(""), StringDecryptor.decrypt("")}, null, null, null, null,
                sortOrder));
        try {
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                String jsonString = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                // A row whose stored text is not valid JSON is skipped, so the list can be shorter
                // than the rows returned.
                try {
                    JSONObject json = new JSONObject(jsonString);
                    events.add(new AdEvent2(id, json));
                } catch (JSONException ignored) {
                }
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a column throws.
            cursor.close();
        }
        return events;
    }

    @Override
    public synchronized void saveEvents(List<AdEvent2> fails, int count, long time) {
        // A null or empty list returns before any provider call.
        if (CollectionUtils.isEmpty(fails))
            return;

        // The id statement runs before reportTiming, and any exception from either is swallowed,
        // so a failed id statement also skips the timing report.
        try {
            deleteEvents(fails);
            reportTiming(count, time);
        } catch (Exception ignored) {
        }
    }

    /**
     * Collects the id of each event and builds one statement from the table name, fixed pieces and
     * the id clause, capped at 1000 ids per batch.
     */
    private synchronized void deleteEvents(List<AdEvent2> events) {
        List<String> ids = new LinkedList<>();
        for (AdEvent2 event : events) {
            ids.add(event.id);
        }
        String columnId = StringDecryptor.decrypt("");
        String sql = StringDecryptor.decrypt("")
                + getTableName() + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("") + StringDecryptor.decrypt("")
                + buildIdClause(columnId, ids, 1000, true);
        ProviderClient.getType(getContext(), sql);
    }

    @Override
    public synchronized void insertEvent(AdEvent2 event) {
        try {
            String columnId = StringDecryptor.decrypt("");

            String columnEvent = StringDecryptor.decrypt("");

            String columnTime = StringDecryptor.decrypt("");
            String columnRetry = StringDecryptor.decrypt("");
            ContentValues values = new ContentValues();
            values.put(columnId, event.id);
            values.put(columnEvent, event.getJson().toString());
            values.put(columnTime, System.currentTimeMillis());
            values.put(columnRetry, 0);
            ProviderClient.insert(getContext(), getTableName(), values);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public synchronized void insertEvents(List<AdEvent2> events) {
        // Like deleteEvents but with fewer fixed pieces; an empty or null list sends nothing.
        if (CollectionUtils.isEmpty(events))
            return;

        List<String> ids = new LinkedList<>();
        for (AdEvent2 event : events) {
            ids.add(event.id);
        }

        String columnId = StringDecryptor.decrypt("");
        String sql = StringDecryptor.decrypt("")
                + getTableName() + StringDecryptor.decrypt("")
                + buildIdClause(columnId, ids, 1000, true);
        ProviderClient.getType(getContext(), sql);
    }

    @Override
    public synchronized void reportProgress(int total, long start) {
        reportTiming(total, start);

    }

    private synchronized void reportTiming(int count, long then) {
        // Duration is the current time minus the given start; for example a start of 1000 with the
        // clock at 5000 sends "4000", then the count, as the two where-arguments.
        long duration = System.currentTimeMillis() - then;
        ProviderClient.delete(getContext(),
                getTableName(),
                StringDecryptor.decrypt(""),
                new String[]{duration + "", count + ""});
    }

    @Override
    public void setPaused(boolean paused) {
        // Persisted, so a restarted flush thread reads the same paused state back through
        // isPaused.
        String key = StringDecryptor.decrypt("");
        settings.putBoolean(key, paused);
    }

    @Override
    public boolean isPaused() {
        String key = StringDecryptor.decrypt("");
        return settings.getBoolean(key, false);
    }

    @Override
    public void setCount(int count) {
        String key = StringDecryptor.decrypt("");
        settings.putInt(key, count);
    }

    @Override
    public int getCount() {
        String key = StringDecryptor.decrypt("");
        // Defaults to 0 when nothing has been stored.
        return settings.getInt(key, 0);
    }

    /**
     * primaryForm picks the connector and separator pieces; ids are split into batches of
     * min(batchSize, 1000), each written as column, connector, opening piece, joined ids and
     * closing piece, with the separator between batches.
     */
    private static String buildIdClause(String column, List<?> ids, int batchSize, boolean primaryForm) {
        String connector = StringDecryptor.decrypt(primaryForm ? "" : "");
        String separator = StringDecryptor.decrypt(primaryForm ? "" : "");
        int perQueryLimit = 1000;
        int size = Math.min(batchSize, perQueryLimit);
        int total = ids.size();
        // Ceiling division; for example 2500 ids at size 1000 give 3 batches covering 0–1000,
        // 1000–2000 and 2000–2500. A batchSize of 0 or less would throw on the modulo; the callers
        // here pass 1000.
        int batches = total % size == 0 ? total / size : (total / size) + 1;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < batches; i++) {
            int start = i * size;
            int endCap = total;
            int end = Math.min(start + size, endCap);
            String joined = orDefault(TextUtils.join(StringDecryptor.decrypt(""), ids.subList(start, end)), "");
            if (i != 0) builder.append(separator);
            builder.append(column).append(connector).append(StringDecryptor.decrypt("")).append(joined).append(StringDecryptor.decrypt(""));
        }
        String result = builder.toString();
        // With no ids the loop never runs and the result is empty, so the column and connector
        // followed by a fixed piece are returned instead.
        String fallback = column + connector + StringDecryptor.decrypt("");
        return orDefault(result, fallback);
    }

    private static String orDefault(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    public Context getContext() {
        // Lets a cache built with a null context still reach the provider through the
        // application-wide context.
        return context != null ? context : AppContext.getContext();
    }

    /**
     * Subclasses override this to point every query and statement at another table.
     */
    public String getTableName() {
        return StringDecryptor.decrypt("");
    }
    public static String getSchema() {
        return StringDecryptor.decrypt("") + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("");
    }
}
