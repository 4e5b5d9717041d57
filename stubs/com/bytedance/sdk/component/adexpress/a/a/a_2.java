// Stand-in for the ad SDK's template storage globals (not served): the database and the settings the host SDK would set; neither is here, so both are null.
package com.bytedance.sdk.component.adexpress.a.a;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Handler;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private Db db;
    private Settings settings;

    public static a_2 a() {
        return INSTANCE;
    }

    public Db b() {
        return db;
    }

    public Settings c() {
        return settings;
    }

    public interface Db {
        Cursor a(String table, String[] columns, String selection, String[] args, String groupBy, String having, String orderBy);

        void a(String table, ContentValues values, String where, String[] args);

        void a(String table, ContentValues values);

        void a(String table, String where, String[] args);
    }

    public interface Settings {
        int a();

        Handler c();

        com.bytedance.sdk.component.e.b.b_2 g();

        String h();
    }
}
