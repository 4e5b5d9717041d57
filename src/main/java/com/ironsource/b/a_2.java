/*
 * A process-wide SQLiteOpenHelper that stores event records tagged with a string. Rows can be read
 * back in the configured order for a given string or deleted for it. Each public operation is
 * synchronized, opens the database through a retrying helper, closes it when done and logs errors
 * instead of throwing them. An upgrade runs statement d and then the creation statement e.
 */
package com.ironsource.b;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.SystemClock;
import android.util.Log;

import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class a_2 extends SQLiteOpenHelper
{
    private static a_2 a;
    private final String e;
    private final String d;
    private final int b;
    private final int c;
    
    private a_2(final Context context, final String name, final int version) {
        super(context, name, null, version);
        this.b = 4;
        // c is the base retry delay in milliseconds that b(boolean) multiplies by the attempt
        // number.
        this.c = 400;
        this.d = StringDecryptor.decrypt("");
        this.e = StringDecryptor.decrypt("");
    }
    
    // The requested version is ignored; the schema version is always 5.
    public static synchronized a_2 a(final Context context, final String name, final int version) {
        // Only the first call creates the instance, so the context and name passed to later calls
        // are not used.
        if (a_2.a == null) {
            a_2.a = new a_2(context, name, 5);
        }
        return a_2.a;
    }
    
    // Opens the database, retrying up to four times with a growing delay.
    private synchronized SQLiteDatabase b(final boolean writable) {
        // Failed attempts sleep 400, 800 and 1200 ms, so the fourth failure is rethrown after
        // about 2.4 s of waiting. Each pass either returns or rethrows, so the trailing null is
        // never reached.
        for (int i = 0; i < 4; ++i) {
            try {
                if (writable) {
                    return this.getWritableDatabase();
                }
                return this.getReadableDatabase();
            }
            catch (Throwable t) {
                if (i + 1 >= 4) {
                    throw t;
                }
                SystemClock.sleep((i + 1) * this.c);
            }
        }
        return null;
    }
    
    /**
     * Each matching row becomes a c_2 built from an int column, a long column and a JSON column. A
     * failure partway, such as bad JSON, is logged and returns the rows read so far.
     */
    public final synchronized ArrayList<com.ironsource.mediationsdk.a.c_2> a(final String str) {
        final ArrayList<com.ironsource.mediationsdk.a.c_2> list = new ArrayList<com.ironsource.mediationsdk.a.c_2>();
        SQLiteDatabase sqLiteDatabase = null;
        Cursor query = null;
        try {
            sqLiteDatabase = this.b(false);
            final String s = StringDecryptor.decrypt("");
            final String[] array = { str };
            query = sqLiteDatabase.query(StringDecryptor.decrypt(""), null, s, array, null, null, StringDecryptor.decrypt(""));
            // With zero rows the cursor is not closed here and is closed by the check after the
            // try block.
            if (query.getCount() > 0) {
                for (query.moveToFirst(); !query.isAfterLast(); query.moveToNext()) {
                    list.add(new com.ironsource.mediationsdk.a.c_2(query.getInt(query.getColumnIndex(StringDecryptor.decrypt(""))), query.getLong(query.getColumnIndex(StringDecryptor.decrypt(""))), new JSONObject(query.getString(query.getColumnIndex(StringDecryptor.decrypt(""))))));
                }
                query.close();
            }
        }
        catch (Throwable t) {
            try {
                Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), t);
                return list;
            }
            finally {
                // The finally block closes both resources before the early return. The closing
                // code after the try block covers only the success path.
                if (query != null && !query.isClosed()) {
                    query.close();
                }
                if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
                    sqLiteDatabase.close();
                }
            }
        }
        if (!query.isClosed()) {
            query.close();
        }
        if (sqLiteDatabase.isOpen()) {
            sqLiteDatabase.close();
        }
        return list;
    }
    
    public final synchronized void b(final String str) {
        SQLiteDatabase sqLiteDatabase = null;
        final String s = StringDecryptor.decrypt("");
        final String[] array = { str };
        try {
            sqLiteDatabase = this.b(true);
            // Removes every row whose selection matches str, and a failure is logged rather than
            // rethrown.
            sqLiteDatabase.delete(StringDecryptor.decrypt(""), s, array);
        }
        catch (Throwable t) {
            try {
                Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), t);
                return;
            }
            finally {
                if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
                    sqLiteDatabase.close();
                }
            }
        }
        if (sqLiteDatabase.isOpen()) {
            sqLiteDatabase.close();
        }
    }
    
    public final synchronized void a(final List<com.ironsource.mediationsdk.a.c_2> list, final String s) {
        // A null or empty list returns without opening the database.
        if (list == null || list.isEmpty()) {
            return;
        }
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = this.b(true);
            // Rows are inserted one at a time without a transaction, so an exception leaves the
            // earlier inserts stored and skips the rest.
            for (final com.ironsource.mediationsdk.a.c_2 event : list) {
                ContentValues contentValues = null;
                // Null events are skipped. Each stored row holds a(), b(), the shared tag s and
                // c() in four columns.
                if (event != null) {
                    contentValues = new ContentValues(4);
                    contentValues.put(StringDecryptor.decrypt(""), event.a());
                    contentValues.put(StringDecryptor.decrypt(""), event.b());
                    contentValues.put(StringDecryptor.decrypt(""), s);
                    contentValues.put(StringDecryptor.decrypt(""), event.c());
                }
                if (sqLiteDatabase == null) {
                    continue;
                }
                if (contentValues == null) {
                    continue;
                }
                sqLiteDatabase.insert(StringDecryptor.decrypt(""), null, contentValues);
            }
        }
        catch (Throwable t) {
            try {
                Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), t);
            }
            finally {
                if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
                    sqLiteDatabase.close();
                }
            }
        }
        // The isOpen check stops a second close after the catch block's finally has already closed
        // the database.
        if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
            sqLiteDatabase.close();
        }
    }
    
    @Override
    public final void onCreate(final SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(this.e);
    }
    
    @Override
    public final void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int oldVersion, final int newVersion) {
        // This runs whatever the old and new version numbers are, and the same creation statement
        // as onCreate follows.
        sqLiteDatabase.execSQL(this.d);
        this.onCreate(sqLiteDatabase);
    }
}
