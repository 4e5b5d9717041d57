/*
 * Exposes static get, put, remove and clear calls for named preference files by turning each call
 * into a URI and handing it to an IListenerManager. Writes go through update with one
 * ContentValues entry, reads go through getType and parse the returned text into the requested
 * type, and removals go through delete. Every call first checks a() and then fetches the manager
 * through b(), so a(Context) must run before anything else. Until then, or when no manager is
 * obtained, reads return the caller's default and writes do nothing. All errors are swallowed, so
 * a failed remote call or an unparsable answer also yields the default.
 */
package com.bytedance.sdk.openadsdk.multipro.d;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.IListenerManager;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.multipro.e;
import com.beldetec.vpn.StringDecryptor;

import java.util.HashSet;
import java.util.Set;

/**
 * Several overloads differ only in a primitive versus a boxed last argument. a(name, key, true)
 * resolves to the boolean reader because Java tries overloads without boxing first, while a(name,
 * key, Boolean.TRUE) writes. The same holds for int/Integer, long/Long and float/Float.
 */
public class a_2 {

    /**
     * Set by a(Context) and shared by every call; a() treats null as not yet initialized.
     */
    private static Context a;

    /**
     * 是否可用
     */
    public static boolean a() {
        // Both the stored context and o.a() must be non-null for calls to proceed; otherwise every
        // public method falls back to its default or does nothing.
        if (a == null || o.a() == null) {
            l.b(StringDecryptor.decrypt(""));
            return false;
        }
        return true;
    }

    /**
     * 获取IListenerManager接口
     */
    private static IListenerManager b() {
        try {
            // Re-checks a() so the manager is only requested when both contexts exist. Any
            // Throwable from the lookup is swallowed and becomes null, which callers treat the
            // same as being unavailable.
            if (a()) {
                return com.bytedance.sdk.openadsdk.multipro.a.a_2.a(o.a());
            }
        } catch (Throwable th) {
        }
        return null;
    }

    private static String c() {
        // Base prefix shared by every URI built here; each call appends further segments, the key
        // and the b(String) suffix to it.
        return e.b + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("");
    }

    /**
     * 初始化
     */
    public static void a(Context context) {
        // A null context falls back to o.a(). Otherwise the application context is kept, so the
        // static field does not hold a short-lived Activity context.
        if (context == null) {
            a = o.a();
        } else {
            a = context.getApplicationContext();
        }
    }

    /**
     * 获取path
     */
    private static String b(String name) {
        // A null or empty name adds nothing to the URI, which is how the two-argument string
        // writer targets an unnamed file; any other name is appended after a fixed prefix.
        if (TextUtils.isEmpty(name)) {
            return "";
        } else {
            return StringDecryptor.decrypt("") + name;
        }
    }

    /**
     * put boolean
     */
    public static synchronized void a(String shareName, String key, Boolean value) {
        // Writers are synchronized on the class, so concurrent puts from this process reach the
        // manager one at a time; readers and removals are not synchronized.
        if (!a()) {
            return;
        }
        try {
            IListenerManager manager = b();
            if (manager != null) {
                // The URI carries the key and file name, and the value travels separately in a
                // single ContentValues entry; update's result is ignored.
                Uri uri = Uri.parse(c() + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + key + b(shareName));
                ContentValues values = new ContentValues();
                values.put(StringDecryptor.decrypt(""), value);
                manager.update(uri, values, null, null);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * 获得字符串
     */
    public static String b(String shareName, String key, String defaultValue) {
        if (!a()) {
            return defaultValue;
        }

        try {
            IListenerManager manager = b();
            if (manager != null) {
                Uri uri = Uri.parse(c() + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + key + b(shareName));
                // getType serves as the read channel: the returned text is the stored value.
                String type = manager.getType(uri);
                // A null answer or one fixed marker string means nothing was found, and the
                // default is returned.
                if (type != null && !type.equals(StringDecryptor.decrypt(""))) {
                    return type;
                }
            }
        } catch (Throwable th) {
        }
        return defaultValue;
    }

    /**
     * 获取set
     */
    @TargetApi(11)
    public static Set<String> b(String shareName, String key, Set<String> defaultValue) {
        if (!a()) {
            return defaultValue;
        }

        try {
            IListenerManager manager = b();
            if (manager != null) {
                Uri uri = Uri.parse(c() + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + key + b(shareName));
                String type = manager.getType(uri);
                if (type == null || type.equals(StringDecryptor.decrypt(""))) {
                    return defaultValue;
                }
                // Only text matching the pattern is parsed as a set; any other non-marker answer
                // falls through to the default.
                if (type.matches(StringDecryptor.decrypt(""))) {
                    // 去掉首尾字符后拆分各项
                    String jsonStr = type.substring(1, type.length() - 1);
                    // For text in the form HashSet.toString() produces, such as "[a, b]", the
                    // substring above drops the brackets before the split into items.
                    String arr[] = jsonStr.split(StringDecryptor.decrypt(""));
                    Set<String> set = new HashSet<String>();
                    for (String url : arr) {
                        // Duplicate items collapse in the HashSet, and the result is a new set
                        // rather than the default instance.
                        set.add(url.replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
                    }
                    return set;
                }
            }
        } catch (Throwable th) {
        }
        return defaultValue;
    }

    /**
     * put string
     */
    public static synchronized void a(String key, String value) {
        // Delegates with a null file name, so b(String) adds no suffix and the URI ends right
        // after the key.
        a(null, key, value);
    }

    /**
     * put string
     */
    public static synchronized void a(String shareName, String key, String value) {
        if (!a()) {
            return;
        }

        try {
            IListenerManager manager = b();
            if (manager != null) {
                Uri uri = Uri.parse(c() + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + key + b(shareName));
                ContentValues values = new ContentValues();
                values.put(StringDecryptor.decrypt(""), value);
                manager.update(uri, values, null, null);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * 删除某项
     */
    public static void b(String shareName, String key) {
        if (!a()) {
            return;
        }
        try {
            IListenerManager manager = b();
            if (manager != null) {
                Uri uri = Uri.parse(c() + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + key + b(shareName));
                // Removes a single key. Unlike the writers this method is not synchronized, and
                // the delete result is ignored.
                manager.delete(uri, null, null);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * puInt
     */
    public static synchronized void a(String shareName, String key, Integer value) {
        if (!a()) {
            return;
        }
        try {
            IListenerManager manager = b();
            if (manager != null) {
                Uri uri = Uri.parse(c() + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + key + b(shareName));
                ContentValues values = new ContentValues();
                values.put(StringDecryptor.decrypt(""), value);
                manager.update(uri, values, null, null);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * put long
     */
    public static synchronized void a(String shareName, String key, Long value) {
        if (!a()) {
            return;
        }
        try {
            IListenerManager manager = b();
            if (manager != null) {
                Uri uri = Uri.parse(c() + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + key + b(shareName));
                ContentValues values = new ContentValues();
                values.put(StringDecryptor.decrypt(""), value);
                manager.update(uri, values, null, null);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * put float
     */
    public static synchronized void a(String shareName, String key, Float value) {
        if (!a()) {
            return;
        }
        try {
            IListenerManager manager = b();
            if (manager != null) {
                Uri uri = Uri.parse(c() + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + key + b(shareName));
                ContentValues values = new ContentValues();
                values.put(StringDecryptor.decrypt(""), value);
                manager.update(uri, values, null, null);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * put set
     */
    public static synchronized void a(String shareName, String key, Set<String> value) {
        if (!a()) {
            return;
        }
        try {
            IListenerManager manager = b();
            if (manager != null) {
                Uri uri = Uri.parse(c() + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + key + b(shareName));
                ContentValues values = new ContentValues();
                Set<String> set = new HashSet<String>();
                // A null set throws here, and the catch turns that into a silent no-op.
                for (String url : value) {
                    set.add(url.replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
                }
                // The set is sent as its toString() text. For example, a set of x and y becomes
                // "[x, y]" or "[y, x]", since HashSet order is unspecified.
                values.put(StringDecryptor.decrypt(""), set.toString());
                manager.update(uri, values, null, null);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * 获取int值
     */
    public static int a(String shareName, String key, int defaultValue) {
        if (!a()) {
            return defaultValue;
        }
        try {

            IListenerManager manager = b();
            if (manager != null) {
                Uri uri = Uri.parse(c() + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + key + b(shareName));
                String type = manager.getType(uri);
                if (type != null && !type.equals(StringDecryptor.decrypt(""))) {
                    // Integer.parseInt throws on non-integer text such as "1.5", and the catch
                    // then returns defaultValue.
                    return Integer.parseInt(type);
                }
            }
        } catch (Throwable th) {
        }
        return defaultValue;
    }

    /**
     * 获取float值
     */
    public static float a(String shareName, String key, float defaultValue) {
        if (!a()) {
            return defaultValue;
        }
        try {

            IListenerManager manager = b();
            if (manager != null) {
                Uri uri = Uri.parse(c() + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + key + b(shareName));
                String type = manager.getType(uri);
                if (type != null && !type.equals(StringDecryptor.decrypt(""))) {
                    // Float.parseFloat also accepts integer text, so "3" reads as 3.0f.
                    return Float.parseFloat(type);
                }
            }
        } catch (Throwable th) {
        }
        return defaultValue;
    }

    /**
     * 获取bool类型
     */
    public static boolean a(String shareName, String key, boolean defaultValue) {
        if (!a()) {
            return defaultValue;
        }
        try {
            IListenerManager manager = b();
            if (manager != null) {
                Uri uri = Uri.parse(c() + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + key + b(shareName));
                String type = manager.getType(uri);
                if (type != null && !type.equals(StringDecryptor.decrypt(""))) {
                    // Boolean.parseBoolean never throws: any text other than a case-insensitive
                    // "true" gives false, not the default.
                    return Boolean.parseBoolean(type);
                }
            }
        } catch (Throwable th) {
        }
        return defaultValue;
    }

    /**
     * get long
     */
    public static long a(String shareName, String key, long defaultValue) {
        if (!a()) {
            return defaultValue;
        }
        try {
            IListenerManager manager = b();
            if (manager != null) {
                Uri uri = Uri.parse(c() + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + key + b(shareName));
                String type = manager.getType(uri);
                if (type != null && !type.equals(StringDecryptor.decrypt(""))) {
                    // Long.parseLong rejects text with a decimal point or outside the long range;
                    // such answers fall back to defaultValue.
                    return Long.parseLong(type);
                }
            }
        } catch (Throwable th) {
        }
        return defaultValue;
    }

    /**
     * clear
     */
    public static void a(String shareName) {
        if (!a()) {
            return;
        }
        try {
            IListenerManager manager = b();
            if (manager != null) {
                // Clearing omits the two type segments and the key, so the URI names only the
                // file; with an empty name it names the unnamed file.
                Uri uri = Uri.parse(c() + StringDecryptor.decrypt("") + b(shareName));
                manager.delete(uri, null, null);
            }
        } catch (Throwable th) {
        }
    }
}
