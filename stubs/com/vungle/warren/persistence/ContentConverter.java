// Stand-in for Vungle internal content converter (not served): a model to and from a table row.
package com.vungle.warren.persistence;

import android.content.ContentValues;

public interface ContentConverter<T> {
    T fromContentValues(ContentValues contentValues);

    ContentValues toContentValues(T item);

    String getTableName();
}
