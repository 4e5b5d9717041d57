/*
 * Opens a version-1 SQLite database and builds the record table when the database file is first
 * created; upgrades leave the schema unchanged.
 */
package com.ralnevan.insight.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralnevan.insight.database.table.RecordTable;
import com.beldetec.vpn.StringDecryptor;

public class CrashDbHelper extends SQLiteOpenHelper {

    public CrashDbHelper(Context context) {
        // The database name is resolved through StringDecryptor, and no cursor factory is passed.
        super(context, StringDecryptor.decrypt(""), null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        new RecordTable().createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
