/*
 * Gives the current process a static client for insert, delete, update, query and getType on the
 * SDK's database in another process. Each call gets an IListenerManager binder from BinderPool
 * (code 5) and caches it in a static field. It builds a Uri from MultiProcessConfig.uriPrefix, a
 * fixed decrypted path and the module name, then forwards the call over that binder. Exceptions
 * are swallowed, so callers see null, 0 or no effect instead of errors. Every data method is
 * synchronized on the class, so this process runs one such call at a time.
 */
package com.bytedance.sdk.openadsdk.multipro.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.IListenerManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.device3.DeviceInfoUtils;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessConfig;
import com.bytedance.sdk.openadsdk.multipro.aidl.BinderPool;
import com.beldetec.vpn.StringDecryptor;

import java.util.List;
import java.util.Map;

/**
 * 跨进程调用外面的方法的主体
 */
public class ProviderClient {
    /**
     * Set by the first lookup that returns a binder and reused afterwards; nothing in this class
     * clears it.
     */
    public static IListenerManager listenerManager;

    /**
     * A null context falls back to AppContext. If the binder lookup throws, the error is reported
     * and the cached value, possibly still null, is returned.
     */
    public static IListenerManager getListenerManager(Context context) {
        try {
            if (context == null) {
                context = AppContext.getContext();
            }
            if (listenerManager == null) {
                // asInterface returns null for a null binder, in which case the field stays null
                // and the next call tries again.
                listenerManager = IListenerManager.Stub.asInterface(
                        BinderPool.getInstance(context).queryBinder(5));
            }
        } catch (Exception e) {
            DeviceInfoUtils.reportUserAgent(StringDecryptor.decrypt(""));
        }
        return listenerManager;
    }

    private static String getBaseUri() {
        // Rebuilt on each call; callers append the module name directly to this string.
        return MultiProcessConfig.uriPrefix + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("");
    }

    public static synchronized void insert(Context context, String module, ContentValues values) {
        // Null values or an empty module return at once without a cross-process call.
        if (values == null || TextUtils.isEmpty(module)) {
            return;
        }

        try {
            IListenerManager manager = getListenerManager(context);
            if (manager != null) {
                String uriStr = getBaseUri() + module;
                Uri uri = Uri.parse(uriStr);
                // The Uri returned by the remote insert is ignored.
                manager.insert(uri, values);
            }
        } catch (Throwable ignored) {

        }
    }

    public static synchronized int delete(Context context, String module, String selection,
                                          String[] selectionArgs) {
        if (TextUtils.isEmpty(module)) {
            return 0;
        }

        try {
            IListenerManager manager = getListenerManager(context);
            if (manager != null) {
                String uriStr = getBaseUri() + module;
                Uri uri = Uri.parse(uriStr);
                // Returns the remote delete count. 0 also means no binder or a failed call, so
                // callers cannot tell these cases apart.
                return manager.delete(uri, selection, selectionArgs);
            }
        } catch (Throwable ignored) {

        }
        return 0;
    }

    public static synchronized int update(Context context, String module, ContentValues values,
                                          String selection, String[] selectionArgs) {
        if (values == null || TextUtils.isEmpty(module)) {
            return 0;
        }

        try {
            IListenerManager manager = getListenerManager(context);
            if (manager != null) {
                String uriStr = getBaseUri() + module;
                Uri uri = Uri.parse(uriStr);
                // Like delete, 0 covers both no matching rows and a failed or missing binder.
                return manager.update(uri, values, selection, selectionArgs);
            }
        } catch (Throwable ignored) {

        }
        return 0;
    }

    /**
     * groupBy and having are accepted but not passed on, because the remote query takes only
     * projection, selection, arguments and sort order.
     */
    public static synchronized Map<String, List<String>> query(Context context, String module,
                                                               String[] projection,
                                                               String selection, String[] selectionArgs, String groupBy,
                                                               String having, String sortOrder) {
        if (TextUtils.isEmpty(module)) {
            return null;
        }

        try {
            IListenerManager manager = getListenerManager(context);
            if (manager != null) {
                String uriStr = getBaseUri() + module;
                Uri uri = Uri.parse(uriStr);
                // The map comes from the remote side; null on an empty module, no binder or any
                // failure.
                return manager.query(uri, projection, selection, selectionArgs, sortOrder);
            }
        } catch (Throwable ignored) {

        }
        return null;
    }

    public static synchronized void getType(Context context, String moduleAndId) {
        if (TextUtils.isEmpty(moduleAndId)) {
            return;
        }

        try {
            IListenerManager manager = getListenerManager(context);
            if (manager != null) {
                // Uri.encode turns characters such as slashes in moduleAndId into escapes, so the
                // value stays one path piece. The remote return value is dropped.
                manager.getType(Uri.parse(getBaseUri() + StringDecryptor.decrypt("") + StringDecryptor.decrypt("")
                        + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + Uri.encode(moduleAndId)));
            }
        } catch (Throwable ignored) {

        }
    }

}
