/*
 * Stores tracking events through the static helpers in multipro.a.a_2. a() reads every row back as
 * an f holding an id, a URL and a retry count; a(f) inserts a row, b(f) updates one and c(f)
 * deletes one, each matched by the event id. All four data methods are synchronized on the
 * instance, so calls made through one store do not interleave.
 */
package com.bytedance.sdk.openadsdk.k;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.beldetec.vpn.StringDecryptor;

import java.util.LinkedList;
import java.util.List;

public class h implements g {

    private Context a;

    public h(Context context) {
        this.a = context;
    }

    @Override
    public synchronized List<f> a() {
        List<f> events = new LinkedList<f>();

        // The query passes no selection, so every stored row is returned; the raw cursor is
        // wrapped in c_2 before it is read.
        Cursor cursor = new com.bytedance.sdk.openadsdk.multipro.aidl.c_2(com.bytedance.sdk.openadsdk.multipro.a.a_2.a(a,
                StringDecryptor.decrypt(""), null, null, null, null, null, null));
        try {
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex(StringDecryptor
                        .decrypt("")));
                String url = cursor.getString(cursor.getColumnIndex(StringDecryptor
                        .decrypt("")));
                int retry = cursor.getInt(cursor.getColumnIndex(StringDecryptor
                        .decrypt("")));

                events.add(new f(id, url, retry));
            }
        } finally {
            // The finally block closes the cursor even when reading a row throws.
            cursor.close();
        }

        return events;
    }

    @Override
    public synchronized void b(f event) {
        ContentValues values = new ContentValues();
        values.put(StringDecryptor.decrypt(""), event.a());
        values.put(StringDecryptor.decrypt(""), event.b());
        // A constant 1 is written to a fourth column alongside the id, the URL and the count, in
        // both insert and update.
        values.put(StringDecryptor.decrypt(""), 1);
        values.put(StringDecryptor.decrypt(""), event.c());

        // The update is matched by a where clause with the event id as its only argument, so it
        // changes only that event's row.
        com.bytedance.sdk.openadsdk.multipro.a.a_2.a(a, StringDecryptor.decrypt(""),
                values, StringDecryptor.decrypt(""), new String[]{event.a()});
    }

    @Override
    public synchronized void c(f event) {
        // Deletes by a selection whose only argument is the event id.
        com.bytedance.sdk.openadsdk.multipro.a.a_2.a(a, StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), new String[]{event.a()});
    }

    /**
     * Builds a string by joining the results of twelve StringDecryptor.decrypt calls; it does not
     * touch the store.
     */
    public static String b() {
        return StringDecryptor.decrypt("") +
                StringDecryptor.decrypt("") +
                StringDecryptor.decrypt("") +
                StringDecryptor.decrypt("") +
                StringDecryptor.decrypt("") +
                StringDecryptor.decrypt("") +
                StringDecryptor.decrypt("") +
                StringDecryptor.decrypt("") +
                StringDecryptor.decrypt("") +
                StringDecryptor.decrypt("") +
                StringDecryptor.decrypt("") +
                StringDecryptor.decrypt("");
    }

    @Override
    public synchronized void a(f event) {
        ContentValues values = new ContentValues();
        values.put(StringDecryptor.decrypt(""), event.a());
        values.put(StringDecryptor.decrypt(""), event.b());
        values.put(StringDecryptor.decrypt(""), 1);
        values.put(StringDecryptor.decrypt(""), event.c());

        // The insert writes the same four values as b(f), so the rows it creates have the shape
        // that a() reads back.
        com.bytedance.sdk.openadsdk.multipro.a.a_2.a(a, StringDecryptor.decrypt(""), values);
    }

}
