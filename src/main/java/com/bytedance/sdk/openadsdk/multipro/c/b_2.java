/*
 * Asks questions over IListenerManager.getType and answers them in a(Uri). The static query
 * helpers build a URI from the base in f() and send it. Two of them turn the reply into a boolean
 * by comparing it with one fixed string, and d() returns the reply as it is. The receiver picks a
 * branch from the third path segment and answers from the core.d.a_2 singleton.
 */
package com.bytedance.sdk.openadsdk.multipro.c;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.IListenerManager;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.multipro.e;
import com.beldetec.vpn.StringDecryptor;

public class b_2 implements com.bytedance.sdk.openadsdk.multipro.a_2 {

    /**
     * The key is appended to the URI as it is, without the encoding the event sender uses. The
     * method returns false when there is no Context, no manager, no matching reply, or any
     * throwable.
     */
    public static boolean a(String key) {
        Context context = o.a();
        if (context == null) return false;
        try {
            IListenerManager manager = b_2.e();
            if (manager != null) {
                Uri uri = Uri.parse(f() + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + key);
                String type = manager.getType(uri);
                return StringDecryptor.decrypt("").equals(type);
            }
        } catch (Throwable e) {}
        return false;
    }

    public static boolean c() {
        Context context = o.a();
        if (context == null) return false;
        try {
            IListenerManager manager = b_2.e();
            if (manager != null) {
                Uri uri = Uri.parse(f() + StringDecryptor.decrypt(""));
                String type = manager.getType(uri);
                return StringDecryptor.decrypt("").equals(type);
            }
        } catch (Throwable e) {}
        return false;
    }

    /**
     * Returns the reply string unchanged, or null on any failure or when no Context exists.
     */
    public static String d() {
        Context context = o.a();
        if (context == null) return null;
        try {
            IListenerManager manager = b_2.e();
            if (manager != null) {
                Uri uri = Uri.parse(f() + StringDecryptor.decrypt(""));
                return manager.getType(uri);
            }
        } catch (Throwable e) {}
        return null;
    }

    private static IListenerManager e() {
        try {
            Context context = o.a();
            if (context != null) {
                return com.bytedance.sdk.openadsdk.multipro.a.a_2.a(context);
            }
        } catch (Throwable e) {}
        return null;
    }

    /**
     * Base URI laid out in the same way as in the event class, so the receiver's third path
     * segment names the command.
     */
    private static String f() {
        return e.b + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("");
    }

    @Override
    public String a() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public String a(Uri uri) {
        l.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + uri);
        // A path with fewer than three parts after the split throws here, and nothing in this
        // method catches it.
        String path = uri.getPath().split(StringDecryptor.decrypt(""))[2];

        if (StringDecryptor.decrypt("").equals(path)) {
            String codeId = uri.getQueryParameter(StringDecryptor.decrypt(""));
            boolean hasExtra = com.bytedance.sdk.openadsdk.core.d.a_2.a().a(codeId);
            // Booleans are sent as one of two fixed strings. The client treats only the string it
            // compares against as true, so any other reply, including null, reads as false.
            return hasExtra ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
        }

        if (StringDecryptor.decrypt("").equals(path)) {
            boolean enabled = com.bytedance.sdk.openadsdk.core.d.a_2.a().b();
            return enabled ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
        }

        if (StringDecryptor.decrypt("").equals(path)) {
            return com.bytedance.sdk.openadsdk.core.d.a_2.a().c();
        }

        // Unknown commands get null, which the boolean helpers read as false.
        return null;
    }

    /**
     * The lifecycle hook and the data operations below do nothing; they return 0 or null.
     */
    @Override
    public void b() {
    }

    @Override
    public int a(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Uri a(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public Cursor a(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int a(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
