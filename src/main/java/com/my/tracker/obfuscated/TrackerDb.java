/*
 * Wraps one private SQLite database in which records, keys, links and blobs are written through
 * statements compiled once and read through small cursor wrappers. open() builds the database
 * name, recreates the schema whenever the stored version is not 8, and only then constructs the
 * instance, whose constructor compiles every statement. Each write rebinds its parameters before
 * executing. The queryArgs array and the cursorFactory fields are shared by every query, so each
 * call overwrites the arguments left by the previous one. Any method returning a cursor wrapper
 * hands ownership to the caller, who must close it.
 */
package com.my.tracker.obfuscated;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteStatement;

import com.beldetec.vpn.StringDecryptor;

import java.io.Closeable;

final class TrackerDb {
    /**
     * Sentinel matching the -1 that SQLiteStatement.executeInsert returns when no row is inserted;
     * updateRecord turns it into SQL NULL and KeyCursor.getExpiry turns NULL back into it.
     */
    static long NULL_ID = -1L;

    /**
     * Single-slot argument array reused by every one-parameter rawQuery; it is filled just before
     * each query.
     */
    private final String[] queryArgs = new String[1];

    private final SQLiteDatabase database;
    /**
     * rawQuery can only bind strings, so this factory binds a long and a blob itself when the
     * cursor is created.
     */
    private final BlobCursorFactory cursorFactory = new BlobCursorFactory();
    private final SQLiteStatement insertBlobStmt;
    private final SQLiteStatement insertLinkStmt;
    private final SQLiteStatement insertNamedStmt;
    private final SQLiteStatement updateFlagsStmt;
    private final SQLiteStatement insertKeyStmt;
    private final SQLiteStatement insertPairStmt;
    private final SQLiteStatement removeLinkStmt;
    private final SQLiteStatement updateRecordStmt;
    private final SQLiteStatement removeTagStmt;
    private final SQLiteStatement clearPrimaryStmt;
    private final SQLiteStatement clearSecondaryStmt;
    private final SQLiteStatement updateLinkedStmt;
    private final SQLiteStatement clearTertiaryStmt;
    private final SQLiteStatement clearIndexStmt;
    private final SQLiteStatement deleteLinkedStmt;
    private final SQLiteStatement clearQueueStmt;
    private final SQLiteStatement removeByNameStmt;
    private final SQLiteStatement removeByIdStmt;

    /**
     * Each compileStatement fails if its table is absent, so this constructor must run only after
     * open() has created the schema.
     */
    private TrackerDb(SQLiteDatabase database) {
        this.database = database;
        this.insertBlobStmt = database.compileStatement(StringDecryptor.decrypt(""));
        this.insertLinkStmt = database.compileStatement(StringDecryptor.decrypt(""));
        this.insertNamedStmt = database.compileStatement(StringDecryptor.decrypt(""));
        this.updateFlagsStmt = database.compileStatement(StringDecryptor.decrypt(""));
        this.insertKeyStmt = database.compileStatement(StringDecryptor.decrypt(""));
        this.insertPairStmt = database.compileStatement(StringDecryptor.decrypt(""));
        this.removeLinkStmt = database.compileStatement(StringDecryptor.decrypt(""));
        this.updateRecordStmt = database.compileStatement(StringDecryptor.decrypt(""));
        this.removeTagStmt = database.compileStatement(StringDecryptor.decrypt(""));
        this.clearPrimaryStmt = database.compileStatement(StringDecryptor.decrypt(""));
        this.clearSecondaryStmt = database.compileStatement(StringDecryptor.decrypt(""));
        this.updateLinkedStmt = database.compileStatement(StringDecryptor.decrypt(""));
        this.clearTertiaryStmt = database.compileStatement(StringDecryptor.decrypt(""));
        this.clearIndexStmt = database.compileStatement(StringDecryptor.decrypt(""));
        this.deleteLinkedStmt = database.compileStatement(StringDecryptor.decrypt(""));
        this.clearQueueStmt = database.compileStatement(StringDecryptor.decrypt(""));
        this.removeByNameStmt = database.compileStatement(StringDecryptor.decrypt(""));
        this.removeByIdStmt = database.compileStatement(StringDecryptor.decrypt(""));
    }

    /**
     * Returns null both when the database cannot be opened and when any step throws, so every
     * caller must check for null.
     */
    static TrackerDb open(String name, Context context) {
        try {
            final String dbName = StringDecryptor.decrypt("") + name + StringDecryptor.decrypt("");

            // Mode 0 is Context.MODE_PRIVATE; no cursor factory is passed because blob queries
            // supply their own per call.
            SQLiteDatabase database = context.openOrCreateDatabase(dbName, 0, null);
            if (database == null) {
                s0.b(StringDecryptor.decrypt(""));
                return null;
            }

            // Schema version mismatch: drop the database and recreate it from scratch
            if (database.getVersion() != 8) {
                // A newly created file reports version 0, so a first install also takes this
                // branch; the handle is closed before deleteDatabase removes the files.
                database.close();
                context.deleteDatabase(dbName);
                database = context.openOrCreateDatabase(dbName, 0, null);
                // Stamping version 8 makes the next open() skip this branch and keep the data.
                database.setVersion(8);

                // These schema statements run in order, and the statements compiled in the
                // constructor depend on the tables they create.
                database.execSQL(StringDecryptor.decrypt(""));
                database.execSQL(StringDecryptor.decrypt(""));
                database.execSQL(StringDecryptor.decrypt(""));
                database.execSQL(StringDecryptor.decrypt(""));
                database.execSQL(StringDecryptor.decrypt(""));
                database.execSQL(StringDecryptor.decrypt(""));
                database.execSQL(StringDecryptor.decrypt(""));
                database.execSQL(StringDecryptor.decrypt(""));
                database.execSQL(StringDecryptor.decrypt(""));
                database.execSQL(StringDecryptor.decrypt(""));
                database.execSQL(StringDecryptor.decrypt(""));
            }

            return new TrackerDb(database);
        }
        catch (Throwable exception) {
            // Catching Throwable also covers failures from the schema statements and from
            // compiling statements in the constructor.
            s0.b(StringDecryptor.decrypt(""), exception);
            return null;
        }
    }

    /**
     * The flag is stored as 1 or 0. The result is the new row id, or NULL_ID if nothing was
     * inserted.
     */
    long insertBlob(int type, byte[] data, boolean flag) {
        insertBlobStmt.bindLong(1, type);
        insertBlobStmt.bindLong(2, flag ? 1 : 0);
        insertBlobStmt.bindBlob(3, data);
        return insertBlobStmt.executeInsert();
    }

    /**
     * Returns the number of rows changed, so 0 means no row matched the pair.
     */
    long updateLinked(long valueId, long recordId) {
        updateLinkedStmt.bindLong(1, valueId);
        updateLinkedStmt.bindLong(2, recordId);
        return updateLinkedStmt.executeUpdateDelete();
    }

    /**
     * The fields must be set before the query because newCursor binds them while the cursor is
     * being built. A missing row yields 0, not NULL_ID.
     */
    long findIdByBlob(long type, byte[] data) {
        cursorFactory.keyId = type;
        cursorFactory.payload = data;

        try (Cursor cursor = database.rawQueryWithFactory(cursorFactory, StringDecryptor.decrypt(""), null, null)) {
            return cursor.moveToNext() ? cursor.getLong(0) : 0;
        }
    }

    long insertNamed(String name, long keyId) {
        insertNamedStmt.bindString(1, name);
        insertNamedStmt.bindLong(2, keyId);
        return insertNamedStmt.executeInsert();
    }

    long insertPair(String first, String second, long value) {
        insertPairStmt.bindString(1, first);
        insertPairStmt.bindString(2, second);
        insertPairStmt.bindLong(3, value);
        return insertPairStmt.executeInsert();
    }

    /**
     * The returned wrapper owns the open cursor and must be closed.
     */
    KeyCursor queryByName(String name) {
        queryArgs[0] = name;
        return new KeyCursor(database.rawQuery(StringDecryptor.decrypt(""), queryArgs));
    }

    void clearPrimary() {
        clearPrimaryStmt.execute();
    }

    void removeById(long id) {
        removeByIdStmt.bindLong(1, id);
        removeByIdStmt.execute();
    }

    /**
     * A timestamp equal to NULL_ID is stored as SQL NULL, for example updateRecord(5, -1, 1) binds
     * NULL, 1, 5.
     */
    void updateRecord(long id, long timestamp, long flag) {
        if (timestamp != NULL_ID) {
            updateRecordStmt.bindLong(1, timestamp);
        } else {
            updateRecordStmt.bindNull(1);
        }
        updateRecordStmt.bindLong(2, flag);
        updateRecordStmt.bindLong(3, id);
        updateRecordStmt.execute();
    }

    /**
     * When flag1 is true, parameter 3 becomes NULL and timestamp2 is ignored.
     */
    void updateFlags(long id, long timestamp, boolean flag1, long timestamp2) {
        updateFlagsStmt.bindLong(1, id);
        updateFlagsStmt.bindLong(2, timestamp);

        if (flag1) {
            updateFlagsStmt.bindNull(3);
        } else {
            updateFlagsStmt.bindLong(3, timestamp2);
        }

        updateFlagsStmt.execute();
    }

    /**
     * A null keyId deletes by key. Otherwise an insert is attempted, and only when it reports
     * NULL_ID does the third statement run, binding keyId first and key second.
     */
    void storeKey(String key, Long keyId) {
        if (keyId == null) {
            removeByNameStmt.bindString(1, key);
            removeByNameStmt.execute();
            return;
        }

        insertKeyStmt.bindString(1, key);
        insertKeyStmt.bindLong(2, keyId);
        long insertId = insertKeyStmt.executeInsert();
        if (insertId != NULL_ID) {
            return;
        }

        removeTagStmt.bindLong(1, keyId);
        removeTagStmt.bindString(2, key);
        removeTagStmt.execute();
    }

    /**
     * Returns the first column of the first row, or 0 when the id has no row.
     */
    long getLongById(long id) {
        queryArgs[0] = String.valueOf(id);

        try (Cursor cursor = database.rawQuery(StringDecryptor.decrypt(""), queryArgs)) {
            return cursor.moveToNext() ? cursor.getLong(0) : 0;
        }
    }

    long deleteLinked(long valueId, long recordId) {
        deleteLinkedStmt.bindLong(1, valueId);
        deleteLinkedStmt.bindLong(2, recordId);
        return deleteLinkedStmt.executeUpdateDelete();
    }

    /**
     * The factory binds type and data when the cursor is created, so later changes to its fields
     * do not affect this cursor. The caller closes the wrapper.
     */
    BlobCursor queryBlobCursor(long type, byte[] data) {
        cursorFactory.keyId = type;
        cursorFactory.payload = data;

        Cursor cursor = database.rawQueryWithFactory(cursorFactory, StringDecryptor.decrypt(""), null, null);
        return new BlobCursor(cursor);
    }

    /**
     * Returning a boxed Long lets callers tell a missing name (null) from a stored 0, unlike the
     * long-returning lookups.
     */
    Long findIdByName(String name) {
        queryArgs[0] = name;

        try (Cursor cursor = database.rawQuery(StringDecryptor.decrypt(""), queryArgs)) {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        }
    }

    void clearSecondary() {
        clearSecondaryStmt.execute();
    }

    /**
     * The id is passed as a string through the shared argument slot; the caller closes the
     * wrapper.
     */
    LinkCursor queryLinks(long id) {
        queryArgs[0] = String.valueOf(id);

        Cursor cursor = database.rawQuery(StringDecryptor.decrypt(""), queryArgs);
        return new LinkCursor(cursor);
    }

    void clearTertiary() {
        clearTertiaryStmt.execute();
    }

    /**
     * Binds id then timestamp, the reverse of removeLink's order, each matching its own
     * statement's placeholders.
     */
    void insertLink(long id, long timestamp) {
        insertLinkStmt.bindLong(1, id);
        insertLinkStmt.bindLong(2, timestamp);
        insertLinkStmt.execute();
    }

    /**
     * Like getLongById, yields 0 when no row matches, so 0 cannot be told apart from a stored 0.
     */
    long getLongByKey(long id) {
        queryArgs[0] = String.valueOf(id);

        try (Cursor cursor = database.rawQuery(StringDecryptor.decrypt(""), queryArgs)) {
            return cursor.moveToNext() ? cursor.getLong(0) : 0;
        }
    }

    void clearIndex() {
        clearIndexStmt.execute();
    }

    /**
     * Parameter 1 is the timestamp and parameter 2 the id.
     */
    void removeLink(long id, long timestamp) {
        removeLinkStmt.bindLong(1, timestamp);
        removeLinkStmt.bindLong(2, id);
        removeLinkStmt.execute();
    }

    long getLongByPair(long id) {
        queryArgs[0] = String.valueOf(id);

        try (Cursor cursor = database.rawQuery(StringDecryptor.decrypt(""), queryArgs)) {
            return cursor.moveToNext() ? cursor.getLong(0) : 0;
        }
    }

    void clearQueue() {
        clearQueueStmt.execute();
    }

    /**
     * Runs without arguments, so the factory is not involved; the caller closes the wrapper.
     */
    BlobCursor queryAllBlobs() {
        Cursor cursor = database.rawQuery(StringDecryptor.decrypt(""), null);
        return new BlobCursor(cursor);
    }

    /**
     * Returns a cursor whose column 2 may be NULL; see FlagCursor.isParentNull.
     */
    FlagCursor queryMetaById(long id) {
        queryArgs[0] = String.valueOf(id);

        Cursor cursor = database.rawQuery(StringDecryptor.decrypt(""), queryArgs);
        return new FlagCursor(cursor);
    }

    /**
     * Reads a single value from the first row, falling back to 0 if the query returns no row.
     */
    long countRecords() {
        try (Cursor cursor = database.rawQuery(StringDecryptor.decrypt(""), null)) {
            return cursor.moveToNext() ? cursor.getLong(0) : 0;
        }
    }

    long countLinks() {
        try (Cursor cursor = database.rawQuery(StringDecryptor.decrypt(""), null)) {
            return cursor.moveToNext() ? cursor.getLong(0) : 0;
        }
    }

    /**
     * Wraps a cursor over columns 0 to 3 as read by ItemCursor.
     */
    ItemCursor queryAllItems() {
        Cursor cursor = database.rawQuery(StringDecryptor.decrypt(""), null);
        return new ItemCursor(cursor);
    }

    /**
     * Called by rawQueryWithFactory with null selection arguments, so placeholders 1 and 2 are
     * filled only here, from whatever the last caller stored.
     */
    static final class BlobCursorFactory implements SQLiteDatabase.CursorFactory {
        byte[] payload;
        long keyId;

        @Override
        public Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
            query.bindLong(1, keyId);
            query.bindBlob(2, payload);
            return new SQLiteCursor(database, driver, editTable, query);
        }
    }

    /**
     * Base for the typed wrappers. close() passes any failure to s0.b instead of throwing, and
     * finalize() closes a cursor the caller forgot.
     */
    abstract static class BaseCursor implements Closeable {
        final Cursor cursor;

        BaseCursor(Cursor cursor) {
            this.cursor = cursor;
        }

        /**
         * A new cursor sits before its first row, so this must return true before any getter is
         * called; it returns false once past the last row.
         */
        final boolean moveNext() {
            return cursor.moveToNext();
        }

        @Override
        public final void close() {
            try {
                cursor.close();
            }
            catch (Throwable exception) {
                s0.b(StringDecryptor.decrypt(""), exception);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
            close();
        }
    }

    /**
     * Getters read the current row by fixed index: id 0, label 1, value 2, time 3.
     */
    static final class ItemCursor extends BaseCursor {
        ItemCursor(Cursor cursor) {
            super(cursor);
        }

        String getLabel() {
            return cursor.getString(1);
        }

        long getId() {
            return cursor.getLong(0);
        }

        String getValue() {
            return cursor.getString(2);
        }

        long getTime() {
            return cursor.getLong(3);
        }
    }

    /**
     * getLong on a NULL column returns 0, so check isParentNull before trusting getParentId.
     */
    static final class FlagCursor extends BaseCursor {
        FlagCursor(Cursor cursor) {
            super(cursor);
        }

        long getParentId() {
            return cursor.getLong(2);
        }

        long getChildId() {
            return cursor.getLong(1);
        }

        boolean isParentNull() {
            return cursor.isNull(2);
        }
    }

    /**
     * Column 2 may be NULL; getExpiry maps it to NULL_ID, the same sentinel updateRecord writes as
     * NULL.
     */
    static final class KeyCursor extends BaseCursor {
        KeyCursor(Cursor cursor) {
            super(cursor);
        }

        long getId() {
            return cursor.getLong(0);
        }

        String getName() {
            return cursor.getString(1);
        }

        long getExpiry() {
            if (cursor.isNull(2)) {
                return NULL_ID;
            }
            return cursor.getLong(2);
        }

        long getCreated() {
            return cursor.getLong(3);
        }
    }

    /**
     * Only column 1 of each link row is read.
     */
    static final class LinkCursor extends BaseCursor {
        LinkCursor(Cursor cursor) {
            super(cursor);
        }

        long getTargetId() {
            return cursor.getLong(1);
        }
    }

    /**
     * Reads columns 0, 1, 3 and 4; column 2 is never read here.
     */
    static final class BlobCursor extends BaseCursor {
        BlobCursor(Cursor cursor) {
            super(cursor);
        }

        byte[] getBlob() {
            return cursor.getBlob(3);
        }

        long getId() {
            return cursor.getLong(0);
        }

        long getSize() {
            return cursor.getLong(4);
        }

        long getKey() {
            return cursor.getLong(1);
        }
    }
}
