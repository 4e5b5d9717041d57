/*
 * Stores CrashRecord rows keyed by tag. insert first calls exists, writes the row only for a tag
 * not yet stored, and then runs a second statement on the same table with the literal 500
 * embedded. exists counts the rows whose tag matches.
 */
package com.ralnevan.insight.database.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ralnevan.insight.database.model.CrashRecord;
import com.ralnevan.insight.util.DebugLog;
import com.beldetec.vpn.StringDecryptor;

import java.util.HashMap;

public class RecordTable extends BaseTable<CrashRecord> {

    public RecordTable() {
        super(StringDecryptor.decrypt(""));
    }

    /**
     * Only tag and timestamp are written, while getColumns declares four entries; any other column
     * takes whatever default the schema gives it.
     */
    protected ContentValues toValues(CrashRecord data) {
        ContentValues values = new ContentValues();
        values.put(StringDecryptor.decrypt(""), data.tag);
        values.put(StringDecryptor.decrypt(""), data.timestamp);
        return values;
    }

    /**
     * Keys are column names and values are their type declarations, read by BaseTable.createTable.
     */
    protected HashMap<String, String> getColumns() {
        HashMap<String, String> sqlTable = new HashMap<>();
        sqlTable.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        sqlTable.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        sqlTable.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        sqlTable.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        return sqlTable;
    }

    /**
     * Because the existence check comes first, a repeated tag adds nothing. A null or empty tag
     * makes exists return false, so such a record is still inserted.
     */
    public void insert(SQLiteDatabase db, CrashRecord data) {
        if (null != data && !exists(db, data.tag)) {
            super.insert(db, data);

            try {
                // This runs whenever the existence check passed, even if the insert above failed,
                // because super.insert swallows its own errors.
                db.execSQL(StringDecryptor.decrypt("") + tableName +
                        StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") +
                        StringDecryptor.decrypt("") + tableName + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + "500" + StringDecryptor.decrypt(""));
            } catch (Exception e) {
                DebugLog.logWarnThrowable(e);
            }
        }
    }

    public boolean exists(SQLiteDatabase db, String tag) {
        if (null != db && !TextUtils.isEmpty(tag)) {
            Cursor cursor = null;
            int count = 0;
            try {
                // The tag is passed as a bound selection argument, not joined into the SQL text.
                cursor = db.query(tableName, null, StringDecryptor.decrypt(""), new String[]{tag}, null, null, null);
                count = cursor.getCount();
                cursor.close();
            } catch (Throwable th) {
                // A failed query leaves count at 0, so an error reads as "not stored" and the
                // caller goes on to insert.
                DebugLog.logWarnThrowable(th);
            }
            return count > 0;
        }
        return false;
    }

}
