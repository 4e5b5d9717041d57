/*
 * Round-trips a TokenEntry and an AssetRecord through their ContentValues converters under
 * Robolectric and pins which values survive the trip.
 */
package com.vungle.warren.database;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConvertersTest {
    @Test
    public void rowsKeepOnlyTheLastValueUnderTheHiddenKey() {
        TokenEntryConverter tokens = new TokenEntryConverter();
        assertEquals("tok", tokens.fromContentValues(tokens.toContentValues(new TokenEntry("tok"))).token);
        assertEquals("", tokens.getTableName());

        AssetRecordConverter assets = new AssetRecordConverter();
        AssetRecord record = new AssetRecord("placement", "http://127.0.0.1/a", "/tmp/a");
        record.type = 2;
        ContentValues values = assets.toContentValues(record);
        // The converter writes only one column, although the record sets several fields. So every
        // text and numeric field read back holds the same value, the type 2 set above.
        assertEquals(1, values.size());
        AssetRecord back = assets.fromContentValues(values);
        assertEquals("2", back.placementId);
        assertEquals("2", back.uuid);
        assertEquals(2, back.status);
        assertEquals(2L, back.fileSize);
    }
}
