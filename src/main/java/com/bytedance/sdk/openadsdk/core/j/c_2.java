/*
 * Sends a device and config report to a remote endpoint and hands the reply to the config holder
 * a. Callers get the one shared instance from a(b_2), then call a(boolean), which allows one
 * report per ten minutes through the static lastReportTime and queues run() on a single-thread
 * executor. run() builds the body with g(), posts it, and on success passes the parsed reply to
 * a.a(JSONObject), checks a header signature to set the switch in d, and notifies other processes.
 * Most failure paths call a.a() instead. Where multipro.b_2.c() is true, broadcasts keep
 * lastReportTime and failure callbacks in step across processes through the inner receiver.
 */
package com.bytedance.sdk.openadsdk.core.j;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.bytedance.sdk.component.b.b.y;
import com.bytedance.sdk.component.utils.f;
import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.core.config.n;
import com.bytedance.sdk.openadsdk.core.h_2;
import com.bytedance.sdk.openadsdk.core.j_2;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.device3.r;
import com.beldetec.vpn.StringDecryptor;
import ads.config.ConfigCache;
import app.util.helper.DigestUtil;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置上报器
 */
public class c_2 implements Runnable {

    /**
     * Holds the single instance created by a(b_2); volatile so the double-checked lock publishes a
     * fully built object.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile c_2 instance;


    /**
     * Single-thread executor, so reports queued by a(boolean) run one after another, never in
     * parallel.
     */
    private final Executor executor;
    private final Context b;
    /**
     * Receives the outcome: a() on failure, a(JSONObject) with the reply on success; taken from
     * o.h() when the constructor gets null.
     */
    private final b_2 a;


    /**
     * Time in milliseconds of the last accepted report, shared by every instance and also set by
     * the receiver; 0 means none yet, so the first call passes the ten-minute check.
     */
    private static final AtomicLong lastReportTime = new AtomicLong(0);
    /**
     * Becomes true once the first reply has been handed to a.
     */
    private static volatile boolean configApplied = false;

    /**
     * While true, a(JSONObject) passes the request body through a_2.a before it is sent.
     */
    private static boolean g = true;

    /**
     * The receiver is registered only where multipro.b_2.c() is true; a failed registration is
     * swallowed, leaving that process without the cross-process updates.
     */
    private c_2(b_2 c) {
        this.a = c != null ? c : o.h();
        this.b = o.a();
        this.executor = Executors.newSingleThreadExecutor();
        if (com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
            IntentFilter filter = null;
            try {
                filter = new IntentFilter(com.bytedance.sdk.component.e.c.d.d1645007836485dc(StringDecryptor.decrypt("")));
                b.registerReceiver(new a_2(), filter);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Only the call that creates the instance uses its argument; later calls return the existing
     * instance and ignore c.
     */
    public static c_2 a(b_2 c) {
        if (instance == null) {
            synchronized (c_2.class) {
                if (instance == null) {
                    instance = new c_2(c);
                }
            }
        }
        return instance;
    }

    private JSONObject a(JSONObject json) {
        return g ? com.bytedance.sdk.component.utils.a_2.a(json) : json;
    }

    /**
     * Removes one stored preferences file found under a fixed folder in the app data directory.
     * The loop body runs once: a missing file sets i past 23 so the loop ends, and every other
     * path reaches the break.
     */
    public static void a() {
        try {
            int i = -49;
            Context context = o.a();
            while (i <= 23) {
                File root;
                // getDataDir exists from API 24; older versions reach the data directory as the
                // grandparent of a database path.
                if (Build.VERSION.SDK_INT >= 24) {
                    root = new File(context.getDataDir(), com.bytedance.sdk.component.e.d.c_2.c1645007836531dc(StringDecryptor.decrypt("")));
                } else {
                    root = new File(context.getDatabasePath(com.bytedance.sdk.component.e.d.c_2.c1645007836531dc(StringDecryptor.decrypt(""))).getParentFile().getParentFile(), com.bytedance.sdk.component.e.d.c_2.c1645007836531dc(StringDecryptor.decrypt("")));
                }
                File ds = new File(root, com.bytedance.sdk.component.e.d.c_2.c1645007836531dc(StringDecryptor.decrypt("")));
                // 文件不存在时结束循环
                if (!ds.exists()) {
                    i = 99;
                    continue;
                }
                if (ds.isFile()) {
                    // The preferences name is the file name with a fixed suffix removed, which is
                    // the form the preferences API takes.
                    String n = ds.getName().replace(com.bytedance.sdk.component.e.d.c_2.c1645007836531dc(StringDecryptor.decrypt("")), "");
                    if (Build.VERSION.SDK_INT >= 24) {
                        context.deleteSharedPreferences(n);
                    } else {
                        context.getSharedPreferences(n, 0).edit().clear().apply();
                        f.c(ds);
                    }
                }
                break;
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns the stored int, -1 when its key is absent, or -2 when ctx is null or c(ctx) finds no
     * stored value.
     */
    public static int a(Context ctx) {
        int ver;
        if (ctx != null && c(ctx)) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
            ver = prefs
                    .getInt(com.bytedance.sdk.component.e.c.a_2.a1645007836540dc(StringDecryptor.decrypt("")), -1);
        } else {
            ver = -2;
        }
        return ver;
    }

    /**
     * Tells other processes the time of the latest report with type 1 so their wait matches this
     * one; zero or negative times are dropped.
     */
    public static void a(long time) {
        if (time <= 0) return;
        if (o.a() != null) {
            try {
                Intent intent = new Intent();
                intent.setAction(n.n1645007836598dc(StringDecryptor.decrypt("")));
                intent.putExtra(n.n1645007836598dc(StringDecryptor.decrypt("")), 1);
                intent.putExtra(n.n1645007836598dc(StringDecryptor.decrypt("")), time);
                o.a().sendBroadcast(intent);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Broadcasts type 2, which makes the receiver in other processes call a.a().
     */
    public static void b() {
        if (o.a() != null) {
            try {
                Intent intent = new Intent();
                intent.setAction(com.pgl.sys.ces.a_2.a1645007836553dc(StringDecryptor.decrypt("")));
                intent.putExtra(com.pgl.sys.ces.a_2.a1645007836553dc(StringDecryptor.decrypt("")), 2);
                o.a().sendBroadcast(intent);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Returns the string stored under e.b, or an empty string when the context is null or the key
     * is absent.
     */
    public static String b(Context context) {
        if (context != null) {
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(e.b, "");
        }
        return "";
    }

    /**
     * Integer.MIN_VALUE marks a missing key; true if either read finds a value. A null context
     * gives true, though a(Context) never passes one.
     */
    private static boolean c(Context ctx) {
        boolean hasStoredValues = true;
        if (ctx != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
            int ver = prefs
                    .getInt(com.bytedance.sdk.component.e.c.a_2.a1645007836540dc(StringDecryptor.decrypt("")), Integer.MIN_VALUE);
            int buildVer = prefs
                    .getInt(com.bytedance.sdk.component.e.c.a_2.a1645007836540dc(StringDecryptor.decrypt("")), Integer.MIN_VALUE);
            hasStoredValues = (ver != Integer.MIN_VALUE) || (buildVer != Integer.MIN_VALUE);
        }
        return hasStoredValues;
    }

    /**
     * Sets the state in d from the reply headers. The default is 1; the header status r is used
     * only when the hash of token + r + time matches the signature header, ignoring case. For
     * token abc, r 2 and time 5 the hashed string is abc25. A null token, missing header or
     * non-numeric value skips or throws, leaving 1.
     */
    private void a(String token, Map<String, String> fields) {
        int k = 1;
        try {
            if (!TextUtils.isEmpty(token) && fields != null) {
                String rl = fields.get(com.bytedance.sdk.openadsdk.core.f.b_2.b1645007836609dc(StringDecryptor.decrypt("")));
                int r = Integer.valueOf(rl);
                String ts = fields.get(com.bytedance.sdk.openadsdk.core.f.b_2.b1645007836609dc(StringDecryptor.decrypt("")));
                long t = Long.valueOf(ts);
                String token_sig = fields.get(com.bytedance.sdk.openadsdk.core.f.b_2.b1645007836609dc(StringDecryptor.decrypt("")));
                String cp = token + r + t;
                String lc = DigestUtil.hash(cp);
                // 响应头签名校验通过时采用其中的状态值
                if (lc != null && lc.equalsIgnoreCase(token_sig)) {
                    k = r;
                }
            }

        } catch (Throwable var) {
        }
        d.a(k);
    }

    /**
     * True when h_2.d().f() is empty; then a(boolean) and run() send nothing.
     */
    private boolean f() {
        return TextUtils.isEmpty(h_2.d().f());
    }

    /**
     * Collects device, network and config fields into the request body. Any exception stops the
     * filling, and the fields put so far are still returned.
     */
    private JSONObject g() {
        JSONObject json = new JSONObject();
        r.a(json, true);
        int cnt = 0;
        try {
            cnt = h_2.d().i();
            l.b(n.n1645007836598dc(StringDecryptor.decrypt("")), n.n1645007836598dc(StringDecryptor.decrypt("")) + o.h().u());
            json.put(n.n1645007836598dc(StringDecryptor.decrypt("")), Build.MODEL);
            json.put(n.n1645007836598dc(StringDecryptor.decrypt("")), r.n());
            e conf = o.h();
            // Some fields are added only when conf.o reports the matching switch as on.
            if (conf.o(n.n1645007836598dc(StringDecryptor.decrypt("")))) {
                json.put(r.r1645007836605dc(StringDecryptor.decrypt("")), ConfigCache.getInstance().getConfig());
            }
            json.put(n.n1645007836598dc(StringDecryptor.decrypt("")), cnt);
            json.put(n.n1645007836598dc(StringDecryptor.decrypt("")), h_2.d().h());
            json.put(n.n1645007836598dc(StringDecryptor.decrypt("")), h_2.d().v());
            l.c(n.n1645007836598dc(StringDecryptor.decrypt("")), n.n1645007836598dc(StringDecryptor.decrypt("")) + h_2.d().h());
            if (conf.o(n.n1645007836598dc(StringDecryptor.decrypt("")))) {
                json.put(r.r1645007836605dc(StringDecryptor.decrypt("")), com.bytedance.sdk.openadsdk.l.l.b());
            }
            json.put(n.n1645007836598dc(StringDecryptor.decrypt("")), com.bytedance.sdk.component.utils.o.b(b));
            json.put(n.n1645007836598dc(StringDecryptor.decrypt("")), 1);
            json.put(n.n1645007836598dc(StringDecryptor.decrypt("")), 1);
            json.put(n.n1645007836598dc(StringDecryptor.decrypt("")), String.valueOf(Build.VERSION.RELEASE));
            json.put(n.n1645007836598dc(StringDecryptor.decrypt("")), n.n1645007836598dc(StringDecryptor.decrypt("")));
            json.put(n.n1645007836598dc(StringDecryptor.decrypt("")), j_2.a());
            int ss = r.q();
            json.put(n.n1645007836598dc(StringDecryptor.decrypt("")), ss);

            String host = r.d();
            json.put(n.n1645007836598dc(StringDecryptor.decrypt("")), host);
            // The reachability result is stored as 1 for success and 2 for failure.
            boolean ping1 = r.c(b, r.d());
            l.c(n.n1645007836598dc(StringDecryptor.decrypt("")), n.n1645007836598dc(StringDecryptor.decrypt("")) + ping1);
            json.put(n.n1645007836598dc(StringDecryptor.decrypt("")), ping1 ? 1 : 2);
            json.put(r.r1645007836605dc(StringDecryptor.decrypt("")), r.f());
            json.put(r.r1645007836605dc(StringDecryptor.decrypt("")), Build.MANUFACTURER);
            json.put(r.r1645007836605dc(StringDecryptor.decrypt("")), j_2.c(b));
            if (h_2.d() != null && h_2.d().f() != null) {
                json.put(r.r1645007836605dc(StringDecryptor.decrypt("")), h_2.d().f());
            }
            // Seconds, not milliseconds: 12345678 ms becomes 12345.
            long t14 = System.currentTimeMillis() / 1000;
            json.put(r.r1645007836605dc(StringDecryptor.decrypt("")), t14);
            String ss1 = "";
            // The digest covers f(), the seconds and a fixed string; if f() is null the digest of
            // an empty string is sent.
            if (h_2.d() != null && h_2.d().f() != null) {
                ss1 = h_2.d().f() + String.valueOf(t14) + r.r1645007836605dc(StringDecryptor.decrypt(""));
            }
            String h = com.bytedance.sdk.component.utils.HashUtils.md5(ss1);
            json.put(r.r1645007836605dc(StringDecryptor.decrypt("")), h);

            // Adds the values from b(Context) and a(Context), so -2 is sent when neither stored
            // int exists.
            json.put(r.r1645007836605dc(StringDecryptor.decrypt("")), b(b));
            json.put(r.r1645007836605dc(StringDecryptor.decrypt("")), a(b));
            json.put(r.r1645007836605dc(StringDecryptor.decrypt("")), com.bytedance.sdk.openadsdk.l.e.b());
            json.put(r.r1645007836605dc(StringDecryptor.decrypt("")), com.bytedance.sdk.openadsdk.l.e.c());
            String lang = r.r1645007836605dc(StringDecryptor.decrypt(""));
            json.put(r.r1645007836605dc(StringDecryptor.decrypt("")), lang);
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * Requests a report. Without force, a call within 600000 ms of the last accepted one returns:
     * last at 1000 and now at 500000 gives 499000, so it is skipped. The time is set before the
     * work runs, so a failed request still starts the wait.
     */
    public void a(boolean force) {
        try {
            if (f()) return;
            long now = System.currentTimeMillis();
            // 非强制时 10 分钟内只上报一次
            if (!force && (now - lastReportTime.get() < 600000L)) return;
            lastReportTime.set(now);
            // Where multipro.b_2.c() is true, the new time is shared with the other processes.
            if (com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                a(now);
            }
            executor.execute(this);
        } catch (Throwable e) {
            l.a(com.bytedance.sdk.openadsdk.core.f.f.f1645007836611dc(StringDecryptor.decrypt("")), com.bytedance.sdk.openadsdk.core.f.f.f1645007836611dc(StringDecryptor.decrypt("")), e);
        }
    }

    public void c() {
        com.bytedance.sdk.openadsdk.l.e.g();
    }

    @Override
    public void run() {
        // With no network only the failure callback runs, and c() still runs at the end.
        if (!com.bytedance.sdk.component.utils.o.a(b)) {
            // 无网络：不发送数据，只通知失败
            try {
                a.a();
            } catch (Throwable ignored) {
            }
        } else {
            // Checked again on the worker thread, since f() may have changed after a(boolean)
            // queued this run.
            if (f()) return;

            l.c(com.bytedance.sdk.openadsdk.c.e.e1645007836601dc(StringDecryptor.decrypt("")), com.bytedance.sdk.openadsdk.c.e.e1645007836601dc(StringDecryptor.decrypt("")));
            JSONObject body = g();
            com.bytedance.sdk.component.e.b.d req = com.bytedance.sdk.openadsdk.i.d.a().b().b();
            req.a(r.i(com.bytedance.sdk.openadsdk.c.e.e1645007836601dc(StringDecryptor.decrypt(""))));
            req.b(com.bytedance.sdk.openadsdk.c.e.e1645007836601dc(StringDecryptor.decrypt("")), r.b());
            // The body sent is g() after the optional transform in a(JSONObject).
            req.c(a(body).toString());
            req.a(new com.bytedance.sdk.component.e.a.a_2() {
                @Override
                public void a(com.bytedance.sdk.component.e.b.c_2 request, com.bytedance.sdk.component.http.b_2 response) {
                    // A null reply, response.f() false or an empty body calls the failure
                    // callback.
                    if (response == null || !response.f() || TextUtils.isEmpty(response.d())) {
                        try {
                            c_2.this.a.a();
                        } catch (Throwable ignored) {
                        }
                        return;
                    }
                    JSONObject json = null;
                    try {
                        json = new JSONObject(response.d());
                    } catch (JSONException jex) {
                        jex.printStackTrace();
                    }

                    if (json == null) {
                        try {
                            c_2.this.a.a();
                        } catch (Throwable ignored) {
                            return;
                        }
                        return;
                    }

                    String decoded = null;
                    // A status field of 3 means the payload string is decoded with a_2.b; if it
                    // parses, it replaces json, otherwise the outer object is kept.
                    if (json.optInt(com.bytedance.sdk.openadsdk.core.f.f.f1645007836611dc(StringDecryptor.decrypt("")), -1) == 3) {
                        decoded = com.bytedance.sdk.component.utils.a_2.b(json.optString(com.bytedance.sdk.openadsdk.core.f.f.f1645007836611dc(StringDecryptor.decrypt(""))));
                        if (!TextUtils.isEmpty(decoded)) {
                            try {
                                json = new JSONObject(decoded);
                            } catch (Throwable e) {
                                l.a(com.bytedance.sdk.openadsdk.core.f.f.f1645007836611dc(StringDecryptor.decrypt("")), y.y1645007836542dc(StringDecryptor.decrypt("")), e);
                            }
                        }
                    }

                    try {
                        Map<String, String> headers = response.c();
                        // decoded stays null unless the status is 3, and a null token leaves d at
                        // state 1, so the header status counts only for decoded replies.
                        c_2.this.a(decoded, headers);
                    } catch (Throwable ignored) {
                    }

                    try {
                        // The reply reaches a even when the header check did not pass.
                        c_2.this.a.a(json);
                        if (!c_2.configApplied) {
                            c_2.configApplied = true;
                        }
                    } catch (Throwable ignored) {
                    }

                    // Lets other processes run a.a() through their receivers once this reply is
                    // handled.
                    if (com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                        c_2.b();
                    }
                }

                @Override
                public void a(com.bytedance.sdk.component.e.b.c_2 request, IOException e) {
                    try {
                        c_2.this.a.a();
                    } catch (Throwable ignored) {
                    }
                }
            });
        }
        // Runs once req.a returns, and also on the no-network path, but not when f() returned
        // early.
        c();
    }

    /**
     * Handles broadcasts from a(long) and b(): type 1 with a positive time sets lastReportTime,
     * type 2 calls a.a(), any other type is ignored.
     */
    private class a_2 extends BroadcastReceiver {
        @Override
        public void onReceive(Context c, Intent intent) {
            if (intent == null) return;
            int type = intent.getIntExtra(r.r1645007836605dc(StringDecryptor.decrypt("")), -1);
            if (type == 1) {
                long lastState = intent.getLongExtra(r.r1645007836605dc(StringDecryptor.decrypt("")), -1L);
                if (lastState > 0) lastReportTime.set(lastState);
            } else {
                try {
                    if (type == 2 && c_2.this.a != null) {
                        c_2.this.a.a();
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
