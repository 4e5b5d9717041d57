/*
 * Sends event-reporting commands as URIs through IListenerManager.getType, and carries out those
 * same commands when a URI arrives at a(Uri). Each static sender builds a URI from the base in
 * g(), a fixed path and, where needed, a query parameter, then ignores the reply. Text parts are
 * encoded with multipro.c_2.a and decoded on receipt with multipro.c_2.b. The receiver reads the
 * third path segment and calls lazily created repositories held in the nested holders d, c_2 and
 * b_2. Any failure on either side is swallowed, so a lost command leaves no trace for the caller.
 */
package com.bytedance.sdk.openadsdk.multipro.c;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.IListenerManager;
import com.bytedance.sdk.openadsdk.c.g;
import com.bytedance.sdk.openadsdk.c.p;
import com.bytedance.sdk.openadsdk.c.r;
import com.bytedance.sdk.openadsdk.c.s;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.k.h;
import com.bytedance.sdk.openadsdk.multipro.e;
import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class a_2 implements com.bytedance.sdk.openadsdk.multipro.a_2 {

    /**
     * Returns at once when o.a() gives no Context. Otherwise it sends a fixed path with no
     * parameters.
     */
    public static void c() {
        Context context = o.a();
        if (context == null) return;
        try {
            IListenerManager manager = a_2.f();
            if (manager != null) {
                Uri uri = Uri.parse(g() + StringDecryptor.decrypt(""));
                manager.getType(uri);
            }
        } catch (Throwable e) {}
    }

    /**
     * Has no Context check of its own, but f() returns null without a Context, so nothing is sent
     * in that case either.
     */
    public static void d() {
        try {
            IListenerManager manager = a_2.f();
            if (manager != null) {
                Uri uri = Uri.parse(g() + StringDecryptor.decrypt(""));
                manager.getType(uri);
            }
        } catch (Throwable e) {}
    }

    public static void e() {
        try {
            IListenerManager manager = a_2.f();
            if (manager != null) {
                Uri uri = Uri.parse(g() + StringDecryptor.decrypt(""));
                manager.getType(uri);
            }
        } catch (Throwable e) {}
    }

    /**
     * The flag goes as the text "true" or "false". The receiver reads it with Boolean.valueOf, so
     * any other text or a missing parameter counts as false.
     */
    public static void a(boolean flag) {
        Context context = o.a();
        if (context == null) return;
        try {
            IListenerManager manager = a_2.f();
            if (manager != null) {
                String value = StringDecryptor.decrypt("") + String.valueOf(flag);
                Uri uri = Uri.parse(g() + StringDecryptor.decrypt("") + value);
                manager.getType(uri);
            }
        } catch (Throwable e) {}
    }

    /**
     * Only the key is encoded; the flag is appended as plain text after a second fixed separator.
     * Null or empty keys send nothing.
     */
    public static void a(String key, boolean cached) {
        if (TextUtils.isEmpty(key)) return;
        try {
            IListenerManager manager = a_2.f();
            if (manager != null) {
                String value = StringDecryptor.decrypt("") + com.bytedance.sdk.openadsdk.multipro.c_2.a(key) +
                        StringDecryptor.decrypt("") + String.valueOf(cached);
                Uri uri = Uri.parse(g() + StringDecryptor.decrypt("") + value);
                manager.getType(uri);
            }
        } catch (Throwable e) {}
    }

    /**
     * Each key is encoded and followed by a fixed separator, and then the joined string is encoded
     * again as one parameter. The receiver therefore decodes the outer layer, splits, and decodes
     * each part in turn. A null or empty list sends nothing.
     */
    public static void a(List<String> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        try {
            StringBuilder builder = new StringBuilder();
            for (String key : list) {
                builder.append(com.bytedance.sdk.openadsdk.multipro.c_2.a(key));
                builder.append(StringDecryptor.decrypt(""));
            }
            String value = com.bytedance.sdk.openadsdk.multipro.c_2.a(builder.toString());
            String item = StringDecryptor.decrypt("") + value;

            IListenerManager manager = a_2.f();
            if (manager != null) {
                Uri uri = Uri.parse(g() + StringDecryptor.decrypt("") + item);
                manager.getType(uri);
            }
        } catch (Throwable e) {}
    }

    public static void b(String value) {
        if (TextUtils.isEmpty(value)) return;
        try {
            IListenerManager manager = a_2.f();
            if (manager != null) {
                value = com.bytedance.sdk.openadsdk.multipro.c_2.a(value);
                String item = StringDecryptor.decrypt("") + value;
                Uri uri = Uri.parse(g() + StringDecryptor.decrypt("") + item);
                manager.getType(uri);
            }
        } catch (Throwable e) {}
    }

    /**
     * Logs before sending, and also logs any failure with the exception text, unlike the other
     * senders, which stay silent.
     */
    public static void a(String tag) {
        if (TextUtils.isEmpty(tag)) return;
        l.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        try {
            IListenerManager manager = a_2.f();
            if (manager != null) {
                String value = com.bytedance.sdk.openadsdk.multipro.c_2.a(tag);
                String item = StringDecryptor.decrypt("") + value;
                Uri uri = Uri.parse(g() + StringDecryptor.decrypt("") + item);
                manager.getType(uri);
            }
        } catch (Throwable e) {
            l.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + e.toString());
        }
    }

    /**
     * Returns null when there is no Context or when getting the manager throws; every caller
     * treats null as "send nothing".
     */
    private static IListenerManager f() {
        try {
            Context context = o.a();
            if (context != null) {
                return com.bytedance.sdk.openadsdk.multipro.a.a_2.a(context);
            }

        } catch (Throwable e) {}
        return null;
    }

    /**
     * Builds the base URI from e.b followed by three fixed parts. The receiver's path split
     * depends on that layout.
     */
    private static String g() {
        return e.b + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("");
    }

    /**
     * Lazily creates one shared instance with double-checked locking. The field is volatile so
     * that another thread never sees a half-built object. Both the store and the h helper get the
     * Context from o.a() as it stands at first use.
     */
    private static class d {
        private volatile static com.bytedance.sdk.openadsdk.k.a_2 a;

        public static com.bytedance.sdk.openadsdk.k.a_2 a() {
            if (a == null) {
                synchronized (com.bytedance.sdk.openadsdk.k.a_2.class) {
                    if (a == null) {
                        Context context = o.a();
                        a = new com.bytedance.sdk.openadsdk.k.b_2(context, new h(context));
                    }
                }
            }
            return a;
        }
    }

    /**
     * Lazy singleton holder using the same double-checked pattern as d.
     */
    private static class c_2 {
        private volatile static com.bytedance.sdk.openadsdk.h.c.c_2 a;

        public static com.bytedance.sdk.openadsdk.h.c.c_2 a() {
            if (a == null) {
                synchronized (com.bytedance.sdk.openadsdk.h.c.c_2.class) {
                    if (a == null) {
                        a = new com.bytedance.sdk.openadsdk.h.c.c_2();
                    }
                }
            }
            return a;
        }
    }

    /**
     * Holds three lazily built event repositories, all locked on o.class, so their first creations
     * run one at a time. Field b is filled by c() with standard true, and field c by b() with
     * standard false.
     */
    private static class b_2 {
        private volatile static com.bytedance.sdk.openadsdk.c.c_2<com.bytedance.sdk.openadsdk.c.a_2> a;
        private volatile static com.bytedance.sdk.openadsdk.c.c_2<com.bytedance.sdk.openadsdk.h.c.c_2.a_2> b;
        private volatile static com.bytedance.sdk.openadsdk.c.c_2<com.bytedance.sdk.openadsdk.h.c.c_2.a_2> c;

        static com.bytedance.sdk.openadsdk.c.c_2<com.bytedance.sdk.openadsdk.c.a_2> a() {
            if (a == null) {
                synchronized (o.class) {
                    if (a == null) {
                        Context context = o.a();
                        // Built from a g store over the Context, o.f(), the default config and a
                        // fresh network checker from d().
                        a = new com.bytedance.sdk.openadsdk.c.c_2<>(new g(context), o.f(),
                                com.bytedance.sdk.openadsdk.c.h.b_2.a(), d());
                    }
                }
            }
            return a;
        }

        public static com.bytedance.sdk.openadsdk.c.c_2<com.bytedance.sdk.openadsdk.h.c.c_2.a_2> b() {
            if (c == null) {
                synchronized (o.class) {
                    if (c == null) {
                        String table = StringDecryptor.decrypt("");
                        String column = StringDecryptor.decrypt("");
                        c = a(table, column, false);
                    }
                }
            }
            return c;
        }

        public static com.bytedance.sdk.openadsdk.c.c_2<com.bytedance.sdk.openadsdk.h.c.c_2.a_2> c() {
            if (b == null) {
                synchronized (o.class) {
                    if (b == null) {
                        String table = StringDecryptor.decrypt("");
                        String column = StringDecryptor.decrypt("");
                        b = a(table, column, true);
                    }
                }
            }
            return b;
        }

        /**
         * When standard is true, the cache is r with config a(); otherwise it is p with config
         * b(). The same cache, config and checker go to both the repository and its s helper, so
         * the two share one store.
         */
        public static com.bytedance.sdk.openadsdk.c.c_2<com.bytedance.sdk.openadsdk.h.c.c_2.a_2> a(String table, String column, boolean standard) {
            r cache;
            com.bytedance.sdk.openadsdk.c.h.b_2 config;
            if (standard) {
                cache = new r(o.a());
                config = com.bytedance.sdk.openadsdk.c.h.b_2.a();
            } else {
                config = com.bytedance.sdk.openadsdk.c.h.b_2.b();
                cache = new p(o.a());
            }
            com.bytedance.sdk.openadsdk.c.h.a_2 checker = d();

            return new com.bytedance.sdk.openadsdk.c.c_2<>(cache, null, config, checker, new s(table, column, cache, null, config, checker));
        }

        /**
         * Returns a new checker that reads o.a() on each call and reports
         * com.bytedance.sdk.component.utils.o.a for that Context, instead of keeping a Context of
         * its own.
         */
        private static com.bytedance.sdk.openadsdk.c.h.a_2 d() {
            return new com.bytedance.sdk.openadsdk.c.h.a_2() {
                @Override
                public boolean a() {
                    Context context = o.a();
                    return com.bytedance.sdk.component.utils.o.a(context);
                }
            };
        }
    }

    @Override
    public String a() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public String a(Uri uri) {
        // Takes the third element after the split. A path with fewer parts throws an index
        // exception, which nothing in this method catches.
        final String path = uri.getPath().split(StringDecryptor.decrypt(""))[2];
        if (StringDecryptor.decrypt("").equals(path)) {
            l.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            b_2.a().a();
        } else if (StringDecryptor.decrypt("").equals(path)) {
            l.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            // Boolean.valueOf(null) is false, so a missing parameter sends the event to the
            // non-standard repository from b_2.b().
            Boolean standard = Boolean.valueOf(uri.getQueryParameter(StringDecryptor.decrypt("")));
            if (standard) {
                b_2.c().a();
            } else {
                b_2.b().a();
            }
        } else if (StringDecryptor.decrypt("").equals(path)) {
            l.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            String value = uri.getQueryParameter(StringDecryptor.decrypt(""));
            String item = com.bytedance.sdk.openadsdk.multipro.c_2.b(value);
            // A payload that fails to parse gives null and is dropped without a reply.
            com.bytedance.sdk.openadsdk.c.a_2 event = com.bytedance.sdk.openadsdk.c.a_2.a(item);
            if (event != null) {
                b_2.a().a(event);
            }
        } else if (StringDecryptor.decrypt("").equals(path)) {
            Boolean standard = Boolean.valueOf(uri.getQueryParameter(StringDecryptor.decrypt("")));
            String value = uri.getQueryParameter(StringDecryptor.decrypt(""));
            String item = com.bytedance.sdk.openadsdk.multipro.c_2.b(value);
            com.bytedance.sdk.openadsdk.h.c.c_2.a_2 event = com.bytedance.sdk.openadsdk.h.c.c_2.a_2.a(item);
            if (event == null) {
                return null;
            }
            if (standard) {
                b_2.c().a(event);
            } else {
                b_2.b().a(event);
            }
        } else if (StringDecryptor.decrypt("").equals(path)) {
            // Any failure here, such as a missing parameter that makes keys null, is swallowed,
            // and the list is not handed on.
            final String keys;
            try {
                String item = uri.getQueryParameter(StringDecryptor.decrypt(""));
                keys = com.bytedance.sdk.openadsdk.multipro.c_2.b(item);
                String[] split = keys.split(StringDecryptor.decrypt(""));
                if (split.length > 0) {
                    List<String> list = new ArrayList<>();
                    for (String key : split) {
                        String value = com.bytedance.sdk.openadsdk.multipro.c_2.b(key);
                        // Parts that decode to empty, such as the one after a trailing separator,
                        // are left out.
                        if (!TextUtils.isEmpty(value)) {
                            list.add(value);
                        }
                    }
                    a_2.d.a().a(list);
                }
            } catch (Throwable e) {}
        } else if (StringDecryptor.decrypt("").equals(path)) {
            a_2.d.a().a();
            l.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        } else if (StringDecryptor.decrypt("").equals(path)) {
            a_2.c_2.a().a();
        } else if (StringDecryptor.decrypt("").equals(path)) {
            // An empty or undecodable payload is dropped. Otherwise the JSON text is wrapped in
            // a_3 and only parsed when the uploader calls a() on it.
            final String json = com.bytedance.sdk.openadsdk.multipro.c_2.b(uri.getQueryParameter(StringDecryptor.decrypt("")));
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            a_2.c_2.a().a(new com.bytedance.sdk.openadsdk.h.a_2() {
                @Override
                public com.bytedance.sdk.openadsdk.h.a.a_2 a() throws Exception {
                    return a_3.b(json);
                }
            });
        }
        // Every branch ends with null, so senders get no reply to check.
        return null;
    }

    /**
     * The lifecycle hook and the query, insert, update and delete operations do nothing here; they
     * return 0 or null.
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


    /**
     * Parses the content once in its constructor. If parsing fails, a stays null and a() returns
     * null.
     */
    private static class a_3 implements com.bytedance.sdk.openadsdk.h.a.a_2 {
        JSONObject a;

        private a_3(String content) {
            try {
                this.a = new JSONObject(content);
            } catch (Throwable e) {}
        }

        private static a_3 b(String content) {
            return new a_3(content);
        }

        @Override
        public JSONObject a() {
            return this.a;
        }
    }
}
