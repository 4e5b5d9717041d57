/*
 * Gathers device and environment details into a thread-safe key/value map and returns them as
 * JSON. Callers use the instance held in a_3.a and call a(Context), which refreshes the map
 * through b(Context) and then returns a JSON copy. One id/flag pair is read on the c_2 worker
 * thread by d, so that pair may first appear in a later call. Every write goes through a(String,
 * Object).
 */
package com.ironsource.environment.c;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;
import com.ironsource.environment.a_2$1;
import com.ironsource.environment.e.c_2;
import com.ironsource.environment.h;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class a_2 {

    /**
     * True while a background read from d is queued or running; d returns at once while it is set.
     */
    AtomicBoolean b = new AtomicBoolean(false);
    public AtomicBoolean c = new AtomicBoolean(false);
    public ConcurrentHashMap<String, Object> a = new ConcurrentHashMap<>();

    private a_2() {}

    private void b(String key) {
        try {
            a.remove(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean c(String key) {
        try {
            return a.containsKey(key);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Reads the stored pair on the worker thread; only one read runs at a time.
    private void d(final Context context) {
        if (b.get()) {
            return;
        }

        try {
            b.set(true);
            final a_2 cache = this;

            // c_2.b ignores the delay and the last argument and posts the task to c_2's worker
            // thread right away.
            c_2.b(c_2.a, new Runnable() {
                @Override
                public final void run() {
                    try {
                        if (context != null) {
                            String[] info = h.C(context);

                            // Only a two-element result is used: the first entry is the id, and
                            // the second is parsed by Boolean.valueOf. That gives true only for
                            // "true" in any case, so "yes" or null give false.
                            if (info != null && info.length == 2) {
                                String id = info[0];
                                Boolean attempted = Boolean.valueOf(info[1]);

                                if (!TextUtils.isEmpty(id)) {
                                    cache.a(StringDecryptor.decrypt(""), id);
                                    cache.a(StringDecryptor.decrypt(""), attempted);
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }

                    // Cleared after every run, even when the read fails, so a later refresh can
                    // queue a new read.
                    b.set(false);
                }
            }, 0L, 2);
        } catch (Exception e) {
            // If posting fails, the flag is cleared here; otherwise d would never run again.
            b.set(false);
        }
    }

    public final JSONObject a(Context context) throws JSONException {
        b(context);
        // The map is first copied by b_2.a, so the JSON is built from a snapshot rather than the
        // live map.
        return new JSONObject(b_2.a(a));
    }

    // Booleans are stored as 1 or 0.
    public void a(String key, Object value) {
        // A null key or value is ignored rather than stored, since ConcurrentHashMap rejects
        // nulls.
        if (key != null && value != null) {
            try {
                Object normalized = value;
                if (value instanceof Boolean) {
                    normalized = Integer.valueOf(((Boolean) value).booleanValue() ? 1 : 0);
                }
                a.put(key, normalized);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void b(Context context) {
        if (context == null) {
            return;
        }

        d(context);

        String androidId = h.B(context);
        // When no id is returned, a previously stored entry under the checked key is removed, so a
        // stale value isn't reported.
        if (!TextUtils.isEmpty(androidId)) {
            a(StringDecryptor.decrypt(""), androidId);
        } else if (c(StringDecryptor.decrypt(""))) {
            b(StringDecryptor.decrypt(""));
        }

        String language = context.getResources().getConfiguration().locale.getLanguage();
        if (!TextUtils.isEmpty(language)) {
            // Uses the current locale's language code in upper case, so "en" is stored as "EN".
            a(StringDecryptor.decrypt(""), language.toUpperCase());
        }

        String os = h.c();
        if (!TextUtils.isEmpty(os)) {
            a(StringDecryptor.decrypt(""), os);
        }

        String connectionType = com.ironsource.d.a_2.a(context);
        // Skipped when empty or equal to one decrypted value, so that value is never stored.
        if (!TextUtils.isEmpty(connectionType) && !connectionType.equals(StringDecryptor.decrypt(""))) {
            a(StringDecryptor.decrypt(""), connectionType);
        }

        if (Build.VERSION.SDK_INT >= 23) {
            a(StringDecryptor.decrypt(""), Boolean.valueOf(com.ironsource.d.a_2.c(context)));
        }

        String model = h.j(context);
        if (!TextUtils.isEmpty(model)) {
            a(StringDecryptor.decrypt(""), model);
        }

        a(StringDecryptor.decrypt(""), Float.valueOf(h.l(context)));
        a(StringDecryptor.decrypt(""), String.valueOf(h.p()));
        a(StringDecryptor.decrypt(""), Integer.valueOf(h.k()));
        a(StringDecryptor.decrypt(""), Integer.valueOf(h.l()));
        a(StringDecryptor.decrypt(""), String.valueOf(h.a()));
        a(StringDecryptor.decrypt(""), String.valueOf(h.b()));
        a(StringDecryptor.decrypt(""), Integer.valueOf(a_2$1.c(context)));
        a(StringDecryptor.decrypt(""), Integer.valueOf(a_2$1.d(context)));
        a(StringDecryptor.decrypt(""), Boolean.valueOf(h.d()));
        a(StringDecryptor.decrypt(""), Boolean.valueOf(h.e(context)));
        a(StringDecryptor.decrypt(""), Integer.valueOf(h.f(context)));
        a(StringDecryptor.decrypt(""), Boolean.valueOf(h.g(context)));
        a(StringDecryptor.decrypt(""), Boolean.valueOf(h.h(context)));
        a(StringDecryptor.decrypt(""), Boolean.valueOf(h.j()));
        a(StringDecryptor.decrypt(""), String.valueOf(h.o()));
        a(StringDecryptor.decrypt(""), Integer.valueOf(h.v(context)));
        a(StringDecryptor.decrypt(""), Boolean.valueOf(h.w(context)));
        // These two values are passed without a check; if either helper returns null, a(String,
        // Object) drops it and any earlier value stays.
        a(StringDecryptor.decrypt(""), h.n(context));
        a(StringDecryptor.decrypt(""), h.r());

        int connectedVpnCount = h.D(context);
        if (connectedVpnCount >= 0) {
            a(StringDecryptor.decrypt(""), Integer.valueOf(connectedVpnCount));
        }

        String vpnName = h.E(context);
        if (vpnName != null) {
            a(StringDecryptor.decrypt(""), vpnName);
        }
    }

    // Holds the shared instance.
    public static final class a_3 {

        public static volatile a_2 a = new a_2();
    }
}
