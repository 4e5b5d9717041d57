/*
 * SQLite store of named text rows in a single table at schema version 1. insertValue adds a row
 * under the fixed name "config", and readConfig returns the row with the highest id, so the latest
 * insert becomes the config that ConfigStore reads. updateValue and exists find rows by name.
 */
package com.beldetec.vpn.config;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The stored app config: named values, the newest one being the config in force.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE = "config.db";
    private static final String TABLE = "config";
    private static final String DEFAULT_NAME = "config";

    public DatabaseHelper(Context context) {
        super(context, DATABASE, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids only grow, so ordering by id DESC finds the newest row.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean exists(String name) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"id"}, "name = ?", new String[]{name},
                null, null, null)) {
            return cursor.moveToFirst();
        }
    }

    /**
     * Every call appends a new row and older rows stay, so the table grows with each insert.
     */
    public void insertValue(String value) {
        ContentValues values = new ContentValues();
        values.put("name", DEFAULT_NAME);
        values.put("value", value);
        getWritableDatabase().insert(TABLE, null, values);
    }

    public void updateValue(String name, String value) {
        ContentValues values = new ContentValues();
        values.put("value", value);
        // Changes every row with that name, not only the newest one.
        getWritableDatabase().update(TABLE, values, "name = ?", new String[]{name});
    }

    /** The newest stored config, or "" when none is stored. */
    public String readConfig() {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"value"}, null, null,
                null, null, "id DESC", "1")) {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        }
    }
}
