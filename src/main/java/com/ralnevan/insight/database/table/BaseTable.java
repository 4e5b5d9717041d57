/*
 * Generic base for one SQLite table: a subclass supplies the column map and the conversion from a
 * row object to ContentValues, and the base builds the schema statement from them and inserts
 * rows. Both createTable and insert catch Throwable and log it, so callers never see a failure.
 */
package com.ralnevan.insight.database.table;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ralnevan.insight.ApmLogger;
import com.ralnevan.insight.util.DebugLog;
import com.beldetec.vpn.StringDecryptor;

import java.util.HashMap;
import java.util.Set;

public abstract class BaseTable<T> {

    protected final String idColumn = StringDecryptor.decrypt("");
    protected final String tableName;

    protected BaseTable(String name) {
        tableName = name;
    }

    protected abstract ContentValues toValues(T data);

    protected abstract HashMap<String, String> getColumns();

    /**
     * The statement is a prefix, the table name, then each column name, a space, its type and a
     * separator, closed by a suffix; a null column map means nothing is executed.
     */
    public void createTable(SQLiteDatabase db) {
        try {
            StringBuilder sql = new StringBuilder(StringDecryptor.decrypt("") + tableName + StringDecryptor.decrypt(""));
            // HashMap iteration order is unspecified, so columns appear in the statement in hash
            // order, not in the order the subclass put them.
            HashMap<String, String> columns = getColumns();
            if (columns != null) {
                Set<String> keys = columns.keySet();
                for (String k : keys) {
                    sql.append(k).append(" ").append(columns.get(k)).append(StringDecryptor.decrypt(""));
                }
                sql.delete(sql.length() - 1, sql.length()); // drop the trailing separator
                sql.append(StringDecryptor.decrypt(""));
                db.execSQL(sql.toString());
            }
        } catch (Throwable th) {
            ApmLogger.getInstance().error(StringDecryptor.decrypt(""), th);
        }

    }

    /**
     * A null database or row returns without doing anything; an insert error is logged instead of
     * thrown.
     */
    public void insert(SQLiteDatabase db, T data) {
        if (null == db || null == data) {
            return;
        }
        try {
            db.insert(tableName, null, toValues(data));
        } catch (Throwable th) {
            DebugLog.logWarnThrowable(th);
        }
    }
}
