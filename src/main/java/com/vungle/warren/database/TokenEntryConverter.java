/*
 * Maps a TokenEntry to a single-column ContentValues row holding its token string, and back again,
 * with the column key obtained from StringDecryptor.decrypt. Both directions must use the same
 * key.
 */
package com.vungle.warren.database;

import android.content.ContentValues;

import com.beldetec.vpn.StringDecryptor;
import com.vungle.warren.persistence.ContentConverter;

public class TokenEntryConverter implements ContentConverter<TokenEntry> {

    public static final String tableName = StringDecryptor.decrypt("");

    @Override
    public String getTableName() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public TokenEntry fromContentValues(ContentValues contentValues) {
        // A missing column yields null here, and that null is passed straight to the TokenEntry
        // constructor.
        String token = contentValues.getAsString(StringDecryptor.decrypt(""));
        return new TokenEntry(token);
    }

    @Override
    public ContentValues toContentValues(TokenEntry tokenEntry) {
        ContentValues tokenValues = new ContentValues();
        tokenValues.put(StringDecryptor.decrypt(""), tokenEntry.token);
        return tokenValues;
    }
}
