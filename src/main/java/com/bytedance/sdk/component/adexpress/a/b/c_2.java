/*
 * Keeps ad-express template records in a local database table, fronted by an in-memory LRU cache
 * for lookups by key. A single lazily created instance serves all callers. Lookups check the cache
 * first and fall back to a query whose first row is turned into a b_2 record and cached. Saves
 * update the row when the key already exists and insert it otherwise. Deletes clear each key from
 * the cache and then from the table. Every write to the cache happens under the lock object c,
 * while key set b is a synchronized set.
 */
package com.bytedance.sdk.component.adexpress.a.b;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.sdk.component.adexpress.a.a.a_2;
import com.bytedance.sdk.component.adexpress.model.b_2;
import com.bytedance.sdk.component.utils.l;
import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class c_2 {
    private static volatile c_2 a;
    /**
     * Lock object that guards every access to the LRU cache d.
     */
    private Object c;
    private LruCache<String, b_2> d;
    private Set<String> b;

    private c_2() {
        this.c = new Object();
        // sizeOf returns 1 for every entry, so the 2000 limit counts entries, not bytes: adding a
        // 2001st key evicts the least recently used one.
        this.d = new LruCache<String, b_2>(2000) {
            @Override
            protected int sizeOf(String key, b_2 item) {
                return 1;
            }
        };
        // Wrapped in a synchronized set because it is written outside the c lock, from whichever
        // thread loads or saves a record.
        this.b = Collections.synchronizedSet(new HashSet());
    }

    public static c_2 a() {
        // Double-checked locking; it relies on field a being volatile so that other threads never
        // see a partly built instance.
        if (a == null) {
            synchronized (c_2.class) {
                if (a == null) {
                    a = new c_2();
                }
            }
        }
        return a;
    }

    /**
     * Evicts one key from the in-memory cache only; the table row is left alone.
     */
    private void c(String key) {
        // Skips the lock when the key is empty or the cache holds nothing.
        if (TextUtils.isEmpty(key) || this.d == null || this.d.size() <= 0) {
            return;
        }
        synchronized (this.c) {
            this.d.remove(key);
        }
    }

    /**
     * Collects the string from one column of every row that matches templateId. Returns null when
     * the id is empty, the store is missing or the query yields no cursor, and an empty set when
     * no rows match.
     */
    Set<String> b(String templateId) {
        if (TextUtils.isEmpty(templateId) || a_2.a().b() == null) {
            return null;
        }
        Set<String> keys = new HashSet<>();
        Cursor cursor = a_2.a().b().a(StringDecryptor.decrypt(""),
                null, StringDecryptor.decrypt(""), new String[] {templateId}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            while (cursor.moveToNext()) {
                keys.add(cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(""))));
            }
        } finally {
            cursor.close();
        }
        return keys;
    }

    /**
     * Joins a fixed series of decoded string pieces into one string.
     */
    public static String c() {
        return StringDecryptor.decrypt("") + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("") + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("") + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("") + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("") + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("") + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("") + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("") + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("") + StringDecryptor.decrypt("");
    }

    /**
     * Cache-first lookup: a hit returns at once without touching the table. A miss reads only the
     * first matching row, builds a b_2 record from its columns and caches it.
     */
    b_2 a(String templateId) {
        b_2 item = null;
        if (TextUtils.isEmpty(templateId) || a_2.a().b() == null) {
            return null;
        }
        synchronized (this.c) {
            item = this.d.get(String.valueOf(templateId));
        }
        if (item != null) {
            return item;
        }
        Cursor cursor = a_2.a().b().a(StringDecryptor.decrypt(""),
                null, StringDecryptor.decrypt(""), new String[] {templateId}, null, null, null);
        if (cursor == null) {
            return item;
        }
        try {
            if (cursor.moveToNext()) {
                String configId = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                String key = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                String version = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                String url = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                String tag = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                String content = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                Long timestamp = cursor.getLong(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                item = new b_2().a(configId).b(key).c(version).d(url)
                        .e(tag).f(content).a(timestamp);
                synchronized (this.c) {
                    // The cache key is the key column read from the row, not the templateId
                    // argument, so later hits depend on the two being equal.
                    this.d.put(key, item);
                }
                this.b.add(key);
            }
            return item;
        } catch (Throwable th) {
            l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), th);
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Loads every row into a list and warms the cache with each one. Returns null without a store,
     * and an empty list when the query gives no cursor.
     */
    List<b_2> b() {
        List<b_2> items = null;
        if (a_2.a().b() == null) {
            return null;
        }
        items = new ArrayList<b_2>();
        Cursor cursor = a_2.a().b().a(StringDecryptor.decrypt(""),
                null, null, null, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String configId = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                    String key = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                    String version = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                    String url = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                    String tag = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                    String content = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                    Long timestamp = cursor.getLong(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                    items.add(new b_2().a(configId).b(key).c(version)
                            .d(url).e(tag).f(content).a(timestamp));
                    synchronized (this.c) {
                        // Caches the record that was just appended, so the list and the cache hold
                        // the same object.
                        this.d.put(key, items.get(items.size() - 1));
                    }
                    this.b.add(key);
                }
            } catch (Throwable th) {
                l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), th);
            } finally {
                cursor.close();
            }
        }
        return items;
    }

    /**
     * Upsert keyed by item.b(). Records with no key are ignored, because both the lookup and the
     * update match on it.
     */
    public void a(b_2 item) {
        if (item == null || a_2.a().b() == null) {
            return;
        }
        if (TextUtils.isEmpty(item.b())) {
            return;
        }
        Cursor cursor = a_2.a().b().a(StringDecryptor.decrypt(""),
                null, StringDecryptor.decrypt(""), new String[] {item.b()}, null, null, null);
        // The count is read before the cursor is closed, and the cursor is closed before any
        // write.
        boolean hasData = cursor != null && cursor.getCount() > 0;
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Throwable th) {
            }
        }
        ContentValues values = new ContentValues();
        values.put(StringDecryptor.decrypt(""), item.a());
        values.put(StringDecryptor.decrypt(""), item.b());
        values.put(StringDecryptor.decrypt(""), item.c());
        values.put(StringDecryptor.decrypt(""), item.d());
        values.put(StringDecryptor.decrypt(""), item.e());
        values.put(StringDecryptor.decrypt(""), item.f());
        values.put(StringDecryptor.decrypt(""), item.g());
        if (hasData) {
            // The row already exists, so it is updated in place using the key as the where
            // argument; otherwise a new row is inserted.
            a_2.a().b().a(StringDecryptor.decrypt(""), values,
                    StringDecryptor.decrypt(""), new String[] {item.b()});
        } else {
            a_2.a().b().a(StringDecryptor.decrypt(""), values);
        }
        // The cache is updated only after the table write returns, so a failing write leaves the
        // cache unchanged.
        synchronized (this.c) {
            this.d.put(item.b(), item);
        }
        this.b.add(item.b());
    }

    /**
     * Bulk delete: each key is evicted from the cache first and then removed from the table, one
     * call per key.
     */
    void a(Set<String> keys) {
        if (keys == null || keys.isEmpty() || a_2.a().b() == null) {
            return;
        }
        String[] keyArray = (String[]) keys.toArray(new String[keys.size()]);
        if (keyArray.length > 0) {
            for (int i = 0; i < keyArray.length; i++) {
                c(keyArray[i]);
                a_2.a().b().a(StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), new String[] {keyArray[i]});
            }
        }
    }
}
