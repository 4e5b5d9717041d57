/*
 * Serves the SDK's database to other processes by parsing the path of an incoming Uri and
 * forwarding to the database from CoreManager. Each CRUD method checks the Uri and splits its path
 * with a decrypted separator. It reads a module from piece 2 and a table or item name from piece
 * 3, and acts only when the module matches a decrypted constant; otherwise it returns null or 0.
 * getType acts as a command channel: piece 4 picks running a statement or one transaction step, so
 * callers send begin, successful and end in that order. All entry points serialize on one static
 * lock.
 */
package com.bytedance.sdk.openadsdk.multipro.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.CoreManager;
import com.bytedance.sdk.openadsdk.multipro.ProviderDelegate;
import com.beldetec.vpn.StringDecryptor;

/**
 * 多进程的入口Provider,主体
 */
public class MultiProcessProvider implements ProviderDelegate {

    /**
     * Nothing in this class assigns this field, so getContext falls back to
     * AppContext.getContext().
     */
    private Context context;
    /**
     * Static, so every provider instance shares one lock and database calls run one at a time.
     */
    private static final Object lock = new Object();

    /**
     * uri无效时打印日志
     *
     * @return 是否是无效的uri
     */
    private boolean isInvalidUri(Uri uri) {
        // A null Uri or an empty path is invalid; callers then return null or 0 without touching
        // the database.
        boolean invalid = uri == null
                || TextUtils.isEmpty(uri.getPath());
        if (invalid) {
            LogUtils.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }
        return invalid;
    }

    private Context getContext() {
        if (context == null) {
            return AppContext.getContext();
        }
        return context;
    }

    @Override
    public String getAuthority() {
        return StringDecryptor.decrypt("");
    }

    /**
     * release has no work to do; this class opens nothing that needs freeing.
     */
    @Override
    public void release() {
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        LogUtils.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + uri);
        synchronized (lock) {
            if (isInvalidUri(uri)) {
                return null;
            }
            String path = uri.getPath();
            String[] pieces = path.split(StringDecryptor.decrypt(""));
            // Fewer than four pieces leaves no module or item name, so the query returns null
            // instead of indexing past the array.
            if (pieces == null || pieces.length < 4) {
                return null;
            }

            String module = pieces[2];
            String itemId = pieces[3];

            if (StringDecryptor.decrypt("").equals(module)) {
                // groupBy and having are passed as null, so a remote query cannot group rows.
                return CoreManager.getInstance(getContext()).getDatabase().query(itemId, projection, selection, selectionArgs, null, null, sortOrder);
            }
            return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        LogUtils.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + uri);
        synchronized (lock) {
            if (isInvalidUri(uri)) {
                return null;
            }
            String path = uri.getPath();
            String[] pieces = path.split(StringDecryptor.decrypt(""));
            // getType needs a fifth piece because the action name sits at index 4.
            if (pieces == null || pieces.length < 5) {
                return null;
            }

            String module = pieces[2];
            String type = pieces[3];
            String action = pieces[4];

            if (StringDecryptor.decrypt("").equals(module)) {
                // Each transaction step arrives as its own request under the lock, so a caller
                // needing atomic writes sends begin, the writes, successful, then end. An
                // unmatched action does nothing, and getType always returns null.
                if (StringDecryptor.decrypt("").equals(action)) {
                    String param = uri.getQueryParameter(StringDecryptor.decrypt(""));
                    if (!TextUtils.isEmpty(param)) {
                        String class_name = Uri.decode(param);
                        CoreManager.getInstance(getContext()).getDatabase().execSql(class_name);
                    }
                } else if (StringDecryptor.decrypt("").equals(action)) {
                    CoreManager.getInstance(getContext()).getDatabase().beginTransaction();
                } else if (StringDecryptor.decrypt("").equals(action)) {
                    CoreManager.getInstance(getContext()).getDatabase().setTransactionSuccessful();
                } else if (StringDecryptor.decrypt("").equals(action)) {
                    CoreManager.getInstance(getContext()).getDatabase().endTransaction();
                }
            }
            return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        LogUtils.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + uri);
        synchronized (lock) {
            if (isInvalidUri(uri)) {
                return null;
            }
            String path = uri.getPath();
            String[] pieces = path.split(StringDecryptor.decrypt(""));
            if (pieces == null || pieces.length < 4) {
                return null;
            }

            String module = pieces[2];
            String item = pieces[3];
            if (StringDecryptor.decrypt("").equals(module)) {
                // The row id from the database insert is discarded and null is returned, so
                // callers cannot learn the new row.
                CoreManager.getInstance(getContext()).getDatabase().insert(item, null, values);
            }
            return null;
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        LogUtils.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + uri);
        synchronized (lock) {
            if (isInvalidUri(uri)) {
                return 0;
            }
            String path = uri.getPath();
            String[] pieces = path.split(StringDecryptor.decrypt(""));
            if (pieces == null || pieces.length < 4) {
                return 0;
            }

            String module = pieces[2];
            String itemId = pieces[3];

            if (StringDecryptor.decrypt("").equals(module)) {
                // Returns the database's count of deleted rows; 0 when the Uri or module does not
                // match.
                return CoreManager.getInstance(getContext()).getDatabase().delete(itemId, selection, selectionArgs);
            }
            return 0;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        LogUtils.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + uri);
        synchronized (lock) {
            if (isInvalidUri(uri)) {
                return 0;
            }
            String path = uri.getPath();
            String[] pieces = path.split(StringDecryptor.decrypt(""));
            if (pieces == null || pieces.length < 4) {
                return 0;
            }

            String module = pieces[2];
            String itemId = pieces[3];

            if (StringDecryptor.decrypt("").equals(module)) {
                // Returns the number of updated rows from the database, or 0 when the path is
                // rejected.
                return CoreManager.getInstance(getContext()).getDatabase().update(itemId, values, selection, selectionArgs);
            }
            return 0;
        }
    }
}
