/*
 * Keeps cache entry records in two layers: an in-memory map per type for types 0 and 1, backed by
 * a table in the database that CacheDbHelper opens. Reads check memory first and fall back to a
 * database query, and a hit from the database is copied into memory. Writes and type-wide clears
 * update memory at once on the caller's thread and hand the database work to a one-thread
 * executor, so those changes apply in submission order. removeKeys instead deletes on the caller's
 * thread. One process-wide instance is reached through getInstance.
 */
package app.cache.disk;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.SparseArray;

import com.beldetec.vpn.StringDecryptor;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CacheStore {

    private static volatile CacheStore instance;
    private final CacheDbHelper dbHelper;
    /**
     * Compiled lazily on the executor's one worker and then reused, with its bindings cleared, for
     * every later insert.
     */
    private volatile SQLiteStatement insertStatement;
    /**
     * Filled only in the constructor with keys 0 and 1 and afterwards only read; any other type
     * finds no map, so it bypasses the memory layer but still reaches the database.
     */
    private final SparseArray<Map<String, CacheEntry>> memoryCache = new SparseArray<>(2);
    /**
     * With zero core threads, a maximum of one and an unbounded queue, tasks run one at a time in
     * queue order, and the single worker exits after 60 seconds idle.
     */
    private final Executor executor = new ThreadPoolExecutor(
            0,
            1,
            60L, TimeUnit.SECONDS,
            new LinkedBlockingDeque<Runnable>(),
            new com.bytedance.sdk.component.f.h(5, StringDecryptor.decrypt(""))
    );

    private CacheStore(Context context) {
        dbHelper = new CacheDbHelper(context.getApplicationContext());
        memoryCache.put(0, new ConcurrentHashMap<String, CacheEntry>());
        memoryCache.put(1, new ConcurrentHashMap<String, CacheEntry>());
    }

    /**
     * Double-checked locking on the volatile field; the helper is built from the application
     * context, not from the context that was passed in.
     */
    public static CacheStore getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheStore.class) {
                if (instance == null) {
                    instance = new CacheStore(context);
                }
            }
        }
        return instance;
    }

    private String placeholders(int count) {
        if (count <= 0) {
            return "";
        }
        // Appends one fragment and then count minus one repeats, count pieces in all; capacity
        // starts at twice count, and a count of zero or less returns an empty string.
        StringBuilder sb = new StringBuilder(count << 1);
        sb.append(StringDecryptor.decrypt(""));
        for (int i = 1; i < count; i++) {
            sb.append(StringDecryptor.decrypt(""));
        }
        return sb.toString();
    }

    public CacheEntry get(String key, int type) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        Map<String, CacheEntry> memMap = memoryCache.get(type);
        CacheEntry entry = (memMap == null) ? null : memMap.get(key);
        if (entry != null) {
            return entry;
        }
        // Runs only on a memory miss: the first row matching key and type is read into a new
        // entry, which is stored in memory when that type has a map; any error, including a failed
        // open, returns null as if absent.
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.query(
                    StringDecryptor.decrypt(""),
                    null,
                    StringDecryptor.decrypt(""),
                    new String[]{key, String.valueOf(type)},
                    null, null, null, StringDecryptor.decrypt("")
            );
            if (cursor != null) {
                if (cursor.getCount() > 0 && cursor.moveToNext()) {
                    String k = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                    String v = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                    int sz = cursor.getInt(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                    String t = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                    entry = new CacheEntry(k, v, sz, type, t);
                }
                cursor.close();
            }
            if (entry != null && memMap != null) {
                memMap.put(key, entry);
            }
            return entry;
        } catch (Throwable e) {
            return null;
        }
    }

    public void clearType(final int t) {
        Map<String, CacheEntry> memMap = memoryCache.get(t);
        if (memMap != null) {
            memMap.clear();
        }
        // Memory is cleared right away so later gets for this type miss at once, while the row
        // deletion runs later on the executor.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    db.delete(
                            StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""),
                            new String[]{String.valueOf(t)}
                    );
                } catch (Throwable ignore) {
                }
            }
        });
    }

    public void put(final CacheEntry e) {
        if (e == null) {
            return;
        }
        Map<String, CacheEntry> memMap = memoryCache.get(e.type);
        if (memMap != null) {
            memMap.put(e.key, e);
        }
        // The entry is visible in memory before its insert runs; a failed insert is swallowed,
        // which leaves the entry in memory but not stored.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (insertStatement == null) {
                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                        insertStatement = db.compileStatement(StringDecryptor.decrypt(""));
                    } else {
                        insertStatement.clearBindings();
                    }
                    insertStatement.bindString(1, e.key);
                    insertStatement.bindString(2, e.value);
                    insertStatement.bindLong(3, e.size);
                    insertStatement.bindLong(4, e.type);
                    insertStatement.bindString(5, e.extra);
                    insertStatement.executeInsert();
                } catch (Throwable ignore) {
                }
            }
        });
    }

    public void removeKeys(Collection<String> ks, final int t) {
        if (ks == null || ks.isEmpty()) {
            return;
        }
        // One slot more than the keys, for the type value: two keys give count 3 and args {k1, k2,
        // type}, and the same count goes to placeholders.
        int count = ks.size() + 1;
        String[] args = new String[count];
        int i = -1;
        Map<String, CacheEntry> memMap = memoryCache.get(t);
        for (String k : ks) {
            if (memMap != null) {
                memMap.remove(k);
            }
            args[++i] = k;
        }
        args[++i] = String.valueOf(t);
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.delete(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                            + placeholders(count)
                            + StringDecryptor.decrypt("")
                            + StringDecryptor.decrypt("")
                            + StringDecryptor.decrypt(""),
                    args
            );
        } catch (Throwable ignore) {
        }
    }
}
