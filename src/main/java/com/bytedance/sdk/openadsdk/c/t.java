/*
 * Builds one JSON report for a single model by collecting timestamped stage records, then hands it
 * to e.c for sending. Almost every recorder posts a Runnable through h.a().post, so f, g and
 * timings are written inside those runnables in the order they were posted; the flag setters l()
 * and a(boolean) write directly on the caller's thread instead. f holds keyed records, while g and
 * timings are capped arrays that m() attaches to f just before sending. Sending needs both
 * b(JSONObject), which merges config into f and sets d, and l(), which sets c, unless a(true)
 * forces it; b(JSONObject) calls m() itself once it has merged.
 */
package com.bytedance.sdk.openadsdk.c;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.h;
import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.core.h_2;
import com.bytedance.sdk.openadsdk.core.o;
import com.beldetec.vpn.StringDecryptor;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class t {
    /**
     * Key passed to e.c as the report's identifier; it is replaced by the constructor's key
     * argument.
     */
    private String a = StringDecryptor.decrypt("");
    /**
     * Main record: one entry per key, and later writes to the same key replace earlier ones unless
     * the no-overwrite form of the helper is used.
     */
    private JSONObject f;
    /**
     * Duration entries from a(String,long,long,int) and b(String,long,long,int), capped at ten.
     */
    private JSONArray timings;
    /**
     * Entries from j() and k(), capped at ten and attached to f only when sending.
     */
    private JSONArray g;
    private com.bytedance.sdk.openadsdk.core.f.l b;
    /**
     * Set by l(); one of the two conditions q() needs before anything is sent.
     */
    private Boolean c = Boolean.FALSE;
    /**
     * Set by b(JSONObject) after its merge; the other condition q() needs.
     */
    private Boolean d = Boolean.FALSE;
    /**
     * When true, q() ignores c and d.
     */
    private Boolean forced = Boolean.FALSE;

    /**
     * Leaves f, g, timings and b null, so the null checks in the helpers make every recorder do
     * nothing.
     */
    protected t() {
    }

    public t(int triggerType, String key, com.bytedance.sdk.openadsdk.core.f.l model) {
        a = key;
        b = model;
        f = new JSONObject();
        g = new JSONArray();
        timings = new JSONArray();
        StringDecryptor.decrypt("");
        // The trigger type is the first entry written into f, before any posted record.
        a(f, StringDecryptor.decrypt(""), triggerType);
    }

    // Keeps at most 10 entries in the array.
    private void a(JSONArray array, Object item) {
        // Once ten items are stored, later items are dropped rather than replacing old ones, so
        // the array keeps the first ten: an eleventh call to j() is lost.
        if (array == null || array.length() >= 10) return;
        try {
            array.put(item);
        } catch (Exception ignored) {
        }
    }

    /**
     * Overwrites by default, so calling the same stage method twice keeps the latest timestamp.
     */
    private void a(JSONObject obj, String key, Object val) {
        a(obj, key, val, true);
    }

    private void a(JSONObject obj, String key, Object val, boolean allowOverwrite) {
        // Any JSONException from put, such as for a non-finite double, is swallowed and the entry
        // is skipped.
        if (obj == null || TextUtils.isEmpty(key)) return;
        try {
            // With allowOverwrite false the first value written under a key wins and later ones
            // are ignored.
            if (!allowOverwrite) {
                if (obj.has(key)) return;
            }
            obj.put(key, val);
        } catch (Exception ignored) {
        }
    }

    // Events are sent when forced, or once both the config was merged and the ready flag was set.
    private boolean q() {
        // For example d true and c false gives false unless forced is set.
        return forced || (d && c);
    }

    public void a() {
        // Stores a timestamp, the model's n() value and two values from the adexpress e singleton
        // as one entry in f.
        h.a().post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                JSONObject data = new JSONObject();
                a(data, StringDecryptor.decrypt(""), now);
                a(data, StringDecryptor.decrypt(""), b.n());
                a(data, StringDecryptor.decrypt(""), com.bytedance.sdk.component.adexpress.d.e.a().e());
                a(data, StringDecryptor.decrypt(""), com.bytedance.sdk.component.adexpress.d.e.a().d());
                a(f, StringDecryptor.decrypt(""), data);
            }
        });
    }

    public void a(final int code) {
        h.a().post(new Runnable() {
            @Override
            public void run() {
                // Runs inside a posted task and posts again, so this record lands behind anything
                // queued before the outer task ran.
                a(code, null);
            }
        });
    }

    public void a(final int code, final String message) {
        h.a().post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                JSONObject data = new JSONObject();
                a(data, StringDecryptor.decrypt(""), now);
                a(data, StringDecryptor.decrypt(""), code);
                // Only a null message is left out; an empty one is still stored, unlike a(String),
                // which skips empty text.
                if (message != null) {
                    a(data, StringDecryptor.decrypt(""), message);
                }
                a(f, StringDecryptor.decrypt(""), data);
            }
        });
    }

    public void a(final String message) {
        h.a().post(new Runnable() {
            @Override
            public void run() {
                // Null or empty messages produce no record at all.
                if (TextUtils.isEmpty(message)) return;
                long now = System.currentTimeMillis();
                JSONObject data = new JSONObject();
                a(data, StringDecryptor.decrypt(""), now);
                a(data, StringDecryptor.decrypt(""), message);
                a(f, StringDecryptor.decrypt(""), data);
            }
        });
    }

    public void a(final String eventName, final long startMs, final long endMs, final int code) {
        h.a().post(new Runnable() {
            @Override
            public void run() {
                // Rejects missing names and reversed ranges; equal start and end is kept with a
                // zero duration.
                if (TextUtils.isEmpty(eventName) || endMs < startMs) return;
                JSONObject data = new JSONObject();
                a(data, StringDecryptor.decrypt(""), startMs);
                a(data, StringDecryptor.decrypt(""), endMs);
                a(data, StringDecryptor.decrypt(""), code);
                a(data, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                a(data, StringDecryptor.decrypt(""), eventName);
                // Duration is end minus start, e.g. start 1000 and end 1250 store 250.
                a(data, StringDecryptor.decrypt(""), endMs - startMs);
                // Goes into timings, not f, so the ten-entry cap applies.
                a(timings, data);
            }
        });
    }

    public void a(final JSONObject json) {
        h.a().post(new Runnable() {
            @Override
            public void run() {
                // A caller's object is stamped in place rather than copied, so the timestamp also
                // appears in the caller's instance.
                JSONObject data = json != null ? json : new JSONObject();
                long now = System.currentTimeMillis();
                a(data, StringDecryptor.decrypt(""), now);
                a(f, StringDecryptor.decrypt(""), data);
            }
        });
    }

    public void a(boolean flag) {
        // Written immediately, not posted, so it counts for any m() task that runs after this
        // call.
        forced = flag;
    }

    public void b() {
        h.a().post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                JSONObject data = new JSONObject();
                a(data, StringDecryptor.decrypt(""), now);
                a(f, StringDecryptor.decrypt(""), data);
            }
        });
    }

    public void b(final int value) {
        h.a().post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                JSONObject data = new JSONObject();
                a(data, StringDecryptor.decrypt(""), now);
                a(data, StringDecryptor.decrypt(""), value);
                a(f, StringDecryptor.decrypt(""), data);
            }
        });
    }

    public void b(final int value, final String key) {
        h.a().post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                JSONObject data = new JSONObject();
                a(data, StringDecryptor.decrypt(""), now);
                a(data, StringDecryptor.decrypt(""), value);
                // The caller picks the key in f; a null or empty key means nothing is stored.
                a(f, key, data);
            }
        });
    }

    public void b(final String message) {
        h.a().post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(message)) return;
                long now = System.currentTimeMillis();
                JSONObject data = new JSONObject();
                a(data, StringDecryptor.decrypt(""), now);
                a(data, StringDecryptor.decrypt(""), message);
                a(f, StringDecryptor.decrypt(""), data);
            }
        });
    }

    /**
     * Same checks and fields as a(String,long,long,int); both feed the same timings array.
     */
    public void b(final String tag, final long startMs, final long endMs, final int code) {
        h.a().post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(tag) || endMs < startMs) return;
                JSONObject data = new JSONObject();
                a(data, StringDecryptor.decrypt(""), startMs);
                a(data, StringDecryptor.decrypt(""), endMs);
                a(data, StringDecryptor.decrypt(""), code);
                a(data, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                a(data, StringDecryptor.decrypt(""), tag);
                a(data, StringDecryptor.decrypt(""), endMs - startMs);
                a(timings, data);
            }
        });
    }

    public void b(final JSONObject config) {
        h.a().post(new Runnable() {
            @Override
            public void run() {
                // A null config leaves d false, so nothing is sent until a(true) is used.
                if (f == null || config == null) return;
                Iterator<String> keys = config.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Copies only the top-level keys, replacing any record with the same key
                    // already in f; nested values are shared with config, not copied.
                    a(f, key, config.opt(key));
                }
                d = Boolean.TRUE;
                // m() posts its own task, which runs after this one and after anything already
                // queued, so records posted before the merge are included.
                m();
            }
        });
    }

    public void c() {
        h.a().post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                JSONObject data = new JSONObject();
                a(data, StringDecryptor.decrypt(""), now);
                a(f, StringDecryptor.decrypt(""), data);
            }
        });
    }

    public void c(final String eventName) {
        h.a().post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                JSONObject data = new JSONObject();
                a(data, StringDecryptor.decrypt(""), now);
                // Key supplied by the caller; null or empty keys are ignored by the helper.
                a(f, eventName, data);
            }
        });
    }

    public void d() {
        h.a().post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                JSONObject data = new JSONObject();
                a(data, StringDecryptor.decrypt(""), now);
                a(f, StringDecryptor.decrypt(""), data);
            }
        });
    }

    public void d(final String eventName) {
        h.a().post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                JSONObject data = new JSONObject();
                a(data, StringDecryptor.decrypt(""), now);
                a(f, eventName, data);
            }
        });
    }

    public void e() {
        h.a().post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                JSONObject data = new JSONObject();
                a(data, StringDecryptor.decrypt(""), now);
                // Written without overwrite, so only the first call's timestamp is kept.
                a(f, StringDecryptor.decrypt(""), data, false);
            }
        });
    }

    public void e(final String errorKey) {
        h.a().post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                JSONObject data = new JSONObject();
                a(data, StringDecryptor.decrypt(""), now);
                // Key supplied by the caller; same empty-key rule as c(String).
                a(f, errorKey, data);
            }
        });
    }

    public void f() {
        h.a().post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                JSONObject data = new JSONObject();
                a(data, StringDecryptor.decrypt(""), now);
                a(f, StringDecryptor.decrypt(""), data);
            }
        });
    }

    public void g() {
        h.a().post(new Runnable() {
            @Override
            public void run() {
                // Passing null makes a(JSONObject) build a fresh object holding only a timestamp;
                // that call posts a second task.
                a((JSONObject) null);
            }
        });
    }

    public void h() {
        h.a().post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                JSONObject data = new JSONObject();
                a(data, StringDecryptor.decrypt(""), now);
                a(f, StringDecryptor.decrypt(""), data);
            }
        });
    }

    public void i() {
        h.a().post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                JSONObject data = new JSONObject();
                a(data, StringDecryptor.decrypt(""), now);
                a(f, StringDecryptor.decrypt(""), data);
            }
        });
    }

    public void j() {
        h.a().post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                JSONObject data = new JSONObject();
                a(data, StringDecryptor.decrypt(""), now);
                a(data, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                // Appended to g rather than f; from the eleventh entry on, records are dropped.
                a(g, data);
            }
        });
    }

    public void k() {
        h.a().post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                JSONObject data = new JSONObject();
                a(data, StringDecryptor.decrypt(""), now);
                a(data, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                a(g, data);
            }
        });
    }

    public void l() {
        // Set directly, like a(boolean), so it must come before the m() task runs for that task to
        // send.
        c = Boolean.TRUE;
    }

    public void m() {
        h.a().post(new Runnable() {
            @Override
            public void run() {
                // The flags are read when the task runs, not when m() was called.
                if (!q()) return;

                // Empty arrays are not attached, so the report has no g or timings entry until
                // something was recorded.
                if (g != null && g.length() != 0) {
                    try {
                        // put stores the array itself, so entries appended after sending also show
                        // up in f if m() runs again.
                        f.put(StringDecryptor.decrypt(""), g);
                    } catch (Exception ignored) {
                    }
                }
                if (timings != null && timings.length() != 0) {
                    try {
                        f.put(StringDecryptor.decrypt(""), timings);
                    } catch (Exception ignored) {
                    }
                }

                HashMap<String, Object> extra = new HashMap<>();
                extra.put(StringDecryptor.decrypt(""), f);
                // Logs the full report only when h_2.d().s() returns true.
                if (h_2.d().s() && f != null) {
                    l.b(StringDecryptor.decrypt(""), f.toString());
                }
                // f is never cleared, so each call that passes q() sends everything collected so
                // far, including records already sent.
                e.c(
                        o.a(),
                        b,
                        a,
                        StringDecryptor.decrypt(""),
                        extra
                );
            }
        });
    }

    public void n() {
        h.a().post(new Runnable() {
            @Override
            public void run() {
                long t1 = System.currentTimeMillis();
                JSONObject data1 = new JSONObject();
                a(data1, StringDecryptor.decrypt(""), t1);
                // Both records are written in one task, so no other queued record can fall between
                // them.
                a(f, StringDecryptor.decrypt(""), data1);

                long t2 = System.currentTimeMillis();
                JSONObject data2 = new JSONObject();
                a(data2, StringDecryptor.decrypt(""), t2);
                a(f, StringDecryptor.decrypt(""), data2);
            }
        });
    }

    public void o() {
        h.a().post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                JSONObject data = new JSONObject();
                a(data, StringDecryptor.decrypt(""), now);
                a(f, StringDecryptor.decrypt(""), data);
            }
        });
    }

    public void p() {
        h.a().post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                JSONObject data = new JSONObject();
                a(data, StringDecryptor.decrypt(""), now);
                a(f, StringDecryptor.decrypt(""), data);
            }
        });
    }
}
