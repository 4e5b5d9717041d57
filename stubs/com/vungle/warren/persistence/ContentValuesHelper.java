// Stand-in for Vungle internal content values helper (not served): reads a boolean stored as a boolean, number or string.
package com.vungle.warren.persistence;

import android.content.ContentValues;

public class ContentValuesHelper {
    public static boolean getBoolean(ContentValues values, String key) {
        Object value = values.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        if (value instanceof String) {
            return Boolean.parseBoolean((String) value) || "1".equals(value);
        }
        return false;
    }
}
