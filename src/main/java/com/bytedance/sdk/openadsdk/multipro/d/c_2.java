/*
 * Serves query, type, insert, delete and update calls by reading the URI path and a file-name
 * query parameter and forwarding them to the preference store in b_2. Path position 2 selects an
 * operation or value type and position 3 holds the key, so a URI with fewer segments throws
 * ArrayIndexOutOfBoundsException. Values are read back as text through a(Uri), and insert and
 * update both write through the generic b_2 writer.
 */
package com.bytedance.sdk.openadsdk.multipro.d;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.bytedance.sdk.openadsdk.core.o;
import com.beldetec.vpn.StringDecryptor;

import java.util.Map;
import java.util.Set;

public class c_2 implements com.bytedance.sdk.openadsdk.multipro.a_2 {

    private Context a;

    private Context c() {
        // Falls back to o.a() while the field a is null.
        return a == null ? o.a() : a;
    }

    @Override
    public String a() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public void b() {

    }

    @Override
    public Cursor a(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only the operation marker at position 2 gets an answer; any other URI gets a null
        // cursor.
        String pathSegments[] = uri.getPath().split(StringDecryptor.decrypt(""));
        String operate = pathSegments[2];
        if (operate.equals(StringDecryptor.decrypt(""))) {
            Map<String, ?> map = b_2.b(c(), uri.getQueryParameter(StringDecryptor.decrypt("")));
            if (map != null) {
                MatrixCursor mc = new MatrixCursor(new String[]{StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")});
                Set<String> set = map.keySet();
                // Each preference becomes one row. A value of a type outside the five checked
                // leaves the type column null.
                for (String key : set) {
                    // 每行：key、类型、值
                    Object[] columnValues = new Object[3];
                    columnValues[0] = key;
                    columnValues[2] = map.get(key);
                    if (columnValues[2] instanceof Boolean) {
                        columnValues[1] = StringDecryptor.decrypt("");
                    } else if (columnValues[2] instanceof String) {
                        columnValues[1] = StringDecryptor.decrypt("");
                    } else if (columnValues[2] instanceof Integer) {
                        columnValues[1] = StringDecryptor.decrypt("");
                    } else if (columnValues[2] instanceof Long) {
                        columnValues[1] = StringDecryptor.decrypt("");
                    } else if (columnValues[2] instanceof Float) {
                        columnValues[1] = StringDecryptor.decrypt("");
                    }
                    mc.addRow(columnValues);
                }
                return mc;
            }
        }
        return null;
    }

    @Override
    public String a(Uri url) {
        String pathSegments[] = url.getPath().split(StringDecryptor.decrypt(""));
        String type = pathSegments[2];
        String key = pathSegments[3];
        // One marker returns a contains check as "true" or "false", using o.a() instead of c().
        // Any other segment is passed on as the type name for a cached typed read.
        if (type.equals(StringDecryptor.decrypt(""))) {
            return "" + b_2.a(o.a(), url.getQueryParameter(StringDecryptor.decrypt("")), key);
        } else {
            return "" + b_2.a(c(), url.getQueryParameter(StringDecryptor.decrypt("")), key, type);
        }
    }

    @Override
    public Uri a(Uri uri, ContentValues values) {
        if (values == null) {
            return null;
        }
        String pathSegments[] = uri.getPath().split(StringDecryptor.decrypt(""));
        String type = pathSegments[2];
        String key = pathSegments[3];
        // Only a non-null value under the fixed key is written. T is inferred as Object here, so
        // the generic writer chooses the preference type from the runtime class.
        Object value = values.get(StringDecryptor.decrypt(""));
        if (value != null) {
            b_2.a(c(), uri.getQueryParameter(StringDecryptor.decrypt("")), key, value);
        }
        // Returns null even after a successful write.
        return null;
    }

    @Override
    public int a(Uri url, String str1, String[] str2) {
        String pathSegments[] = url.getPath().split(StringDecryptor.decrypt(""));
        String operate = pathSegments[2];
        // One marker clears the whole file; otherwise a single key is removed, and only if it is
        // present. The count returned is always 0.
        if (operate.equals(StringDecryptor.decrypt(""))) {
            b_2.a(c(), url.getQueryParameter(StringDecryptor.decrypt("")));
        } else {
            String key = pathSegments[3];
            if (b_2.a(c(), url.getQueryParameter(StringDecryptor.decrypt("")), key)) {
                b_2.b(c(), url.getQueryParameter(StringDecryptor.decrypt("")), key);
            }
        }
        return 0;
    }

    @Override
    public int a(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (values == null) {
            return 0;
        }
        // Update takes the same path as insert, so the selection and its arguments are ignored.
        a(uri, values);
        return 0;
    }
}
