/*
 * Maps AssetRecord objects to and from Android ContentValues rows for the persistence layer,
 * storing each field under a column key obtained from StringDecryptor.decrypt. toContentValues
 * writes all ten fields and fromContentValues reads them back, so a key change on one side must be
 * matched on the other for a record to round-trip.
 */
package com.vungle.warren.database;

import android.content.ContentValues;

import com.beldetec.vpn.StringDecryptor;
import com.vungle.warren.persistence.ContentConverter;

public class AssetRecordConverter implements ContentConverter<AssetRecord> {

    public static final String tableName = StringDecryptor.decrypt("");

    @Override
    public String getTableName() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public AssetRecord fromContentValues(ContentValues values) {
        // The four strings are passed in constructor order (placementId, url, filePath, uuid), so
        // the stored uuid is kept instead of a new random one being generated.
        AssetRecord record = new AssetRecord(
                values.getAsString(StringDecryptor.decrypt("")),
                values.getAsString(StringDecryptor.decrypt("")),
                values.getAsString(StringDecryptor.decrypt("")),
                values.getAsString(StringDecryptor.decrypt("")));

        // getAsInteger returns null for a missing or unconvertible column, and assigning that null
        // to an int field throws NullPointerException on unboxing, so each of these columns must
        // be present.
        record.status = values.getAsInteger(StringDecryptor.decrypt(""));
        record.priority = values.getAsInteger(StringDecryptor.decrypt(""));
        record.fileSize = values.getAsInteger(StringDecryptor.decrypt(""));
        record.attempts = values.getAsInteger(StringDecryptor.decrypt(""));
        record.type = values.getAsInteger(StringDecryptor.decrypt(""));
        // checksum is a String, so a missing column simply leaves it null.
        record.checksum = values.getAsString(StringDecryptor.decrypt(""));

        return record;
    }

    @Override
    public ContentValues toContentValues(AssetRecord record) {
        // put accepts null Strings, so a null checksum or other null string field is stored as a
        // null column value.
        ContentValues values = new ContentValues();

        values.put(StringDecryptor.decrypt(""), record.uuid);
        values.put(StringDecryptor.decrypt(""), record.placementId);
        values.put(StringDecryptor.decrypt(""), record.checksum);
        values.put(StringDecryptor.decrypt(""), record.url);
        values.put(StringDecryptor.decrypt(""), record.filePath);
        values.put(StringDecryptor.decrypt(""), record.status);
        values.put(StringDecryptor.decrypt(""), record.priority);
        values.put(StringDecryptor.decrypt(""), record.fileSize);
        values.put(StringDecryptor.decrypt(""), record.attempts);
        values.put(StringDecryptor.decrypt(""), record.type);

        return values;
    }
}
