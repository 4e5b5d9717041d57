/*
 * Opens the SQLite database behind the cache entry records at schema version 3, creating it with
 * one statement and upgrading by the starting version.
 */
package app.cache.disk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.beldetec.vpn.StringDecryptor;

public class CacheDbHelper extends SQLiteOpenHelper {

    public CacheDbHelper(Context context) {
        super(context, StringDecryptor.decrypt(""), null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(StringDecryptor.decrypt(""));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int fromNum, int toNum) {
        // Upgrades branch only on the starting version: from 1 two statements run, from 2 one; any
        // other start runs one statement and then rebuilds through onCreate.
        if (fromNum == 1) {
            db.execSQL(StringDecryptor.decrypt(""));
            db.execSQL(StringDecryptor.decrypt(""));
        } else if (fromNum == 2) {
            db.execSQL(StringDecryptor.decrypt(""));
        } else {
            db.execSQL(StringDecryptor.decrypt(""));
            onCreate(db);
        }
    }
}
