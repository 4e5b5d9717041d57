/*
 * Rewrites request URLs from a domain to an IP taken from the current config's host map, and
 * tracks request outcomes to decide when that config should be fetched again. Callers pass URLs
 * through a(String) before sending, then report each result through a(y, aa) or a(y, Exception).
 * Those reports count failures per path and per IP, and they count hits on IP hosts in r. They
 * also read a version header from responses. When a threshold is reached or a newer version
 * appears, a fetch is queued on the main-thread handler, which runs b(boolean). a(Context,
 * boolean) must be called first, since it creates h and sets context.
 */
package com.bytedance.sdk.component.e.c;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.b.b.aa;
import com.bytedance.sdk.component.b.b.y;
import com.beldetec.vpn.StringDecryptor;

import java.net.InetAddress;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class e {

    /**
     * Flag set through a(boolean) and read through c(); nothing in this class uses it.
     */
    private boolean d;
    private b_2 listener;
    private Context context;

    /**
     * Holder of the current config; created once in a(Context, boolean). f() returns null until
     * then.
     */
    private d h;
    private a_2 c;

    private long b = 0L;          // 最近一次请求服务器配置的时间
    private boolean f = false;      // 是否初始化过

    private int i = 0;            // 配置版本号
    private long j = 19700101000L; // 当前配置版本时间戳

    private int k = 0;                //主机错误次数
    private HashMap<String, Integer> l = new HashMap<>();                //错误 Path
    private HashMap<String, Integer> m = new HashMap<>();                //错误 ip

    private int n = 0;                //状态码错误次数
    private HashMap<String, Integer> o = new HashMap<>();                //状态码错误 Path
    private HashMap<String, Integer> p = new HashMap<>();                //状态码错误 ip

    /**
     * Scene id. It selects the SharedPreferences file name through a() and the instance obtained
     * from g.a().a(s, context).
     */
    private int s;
    /**
     * Set only during initialization; when false, response and exception reports are ignored and
     * no version header is parsed.
     */
    private boolean q = true;
    private Map<String, Integer> r = new HashMap<>(); // 主机的命中次数，如果超过了限制，则不改写 host

    /**
     * Runs config fetches on the main looper. Message 10000 carries the force flag in arg1 (1
     * means forced).
     */
    Handler a = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10000) {
                final boolean forceFetch = msg.arg1 != 0;
                e.this.b(forceFetch);
            }
        }
    };

    /**
     * Leaves s at 0.
     */
    private e() {
    }

    /**
     * Restores the last accepted version and timestamp, so a header is only acted on if it is
     * newer than what was seen before a restart.
     */
    private void i() {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(a(), Context.MODE_PRIVATE);
        i = sharedPreferences.getInt(StringDecryptor.decrypt(""), 0);
        j = sharedPreferences.getLong(StringDecryptor.decrypt(""), 19700101000L);
    }

    /**
     * Logs, then zeroes both failure counts and clears the four path and IP sets. This starts a
     * fresh window after a success or after a fetch has been queued.
     */
    private void j() {
        com.bytedance.sdk.component.e.d.b_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        k = 0;
        l.clear();
        m.clear();
        n = 0;
        o.clear();
        p.clear();
    }

    public a_2 b() {
        return c;
    }

    public boolean c() {
        return this.d;
    }

    public b_2 d() {
        return listener;
    }

    public void e() {
        this.r.clear();
    }

    /**
     * Null before initialization or when h has no config, so every caller below must handle null.
     */
    public c_2 f() {
        if (null != h) {
            return h.c();
        }
        return null;
    }

    public Map<String, String> g() {
        c_2 config = f();
        if (config != null) {
            return config.d;
        }

        return null;
    }

    public d h() {
        return h;
    }

    /**
     * Counts one more hit on host, but only when host is one of the mapped IPs, i.e. the request
     * already went to a rewritten URL. Plain domains are never counted.
     */
    private void b(String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }

        Map<String, String> allHosts = g();
        if (allHosts == null) {
            return;
        }

        if (allHosts.containsValue(host)) {
            // 是 ip
            if (r.get(host) == null) {
                r.put(host, 1);
            } else {
                int count = r.get(host);
                r.put(host, count + 1);
            }
        }
    }

    /**
     * Resets an existing count to 0 on success rather than removing it; hosts never counted stay
     * absent.
     */
    private void c(String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }

        if (!this.r.containsKey(host)) {
            return;
        }

        this.r.put(host, 0);
    }

    /**
     * Takes a domain, looks up its mapped IP and reports whether that IP has three or more
     * recorded hits. For example, after three failed requests to a rewritten IP, later URLs for
     * its domain keep the domain.
     */
    private boolean d(String largeImagehost) {
        final Map<String, String> allHosts = this.g();
        if (allHosts == null) {
            return false;
        }

        String ip = allHosts.get(largeImagehost);

        if (!TextUtils.isEmpty(ip) && r.get(ip) != null && r.get(ip) >= 3) {
            com.bytedance.sdk.component.e.d.b_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + largeImagehost);
            return true;
        }

        return false;
    }

    /**
     * Preferences file name: a decrypted prefix followed by the scene id, so each scene keeps its
     * own stored version.
     */
    public String a() {
        return StringDecryptor.decrypt("") + s;
    }

    public void a(boolean enabled) {
        this.d = enabled;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /**
     * One-time setup under the lock; later calls are ignored even with a different context or
     * flag.
     */
    public synchronized void a(Context context, boolean enabled) {
        if (!f) {
            this.context = context;
            this.q = enabled;
            this.h = new d(context, enabled, s);
            if (enabled) {
                i();
            }
            com.bytedance.sdk.component.e.d.b_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + enabled
                    + StringDecryptor.decrypt("") + i
                    + StringDecryptor.decrypt("") + j);

            // The instance is obtained before f is set, so a failure here leaves the object
            // uninitialized and a later call retries.
            this.c = g.a().a(s, this.context);
            f = true;
        }
    }

    /**
     * Runs on the main thread from the handler. It fetches unless not forced and still inside the
     * config's TTL.
     */
    private void b(boolean force) {
        final c_2 config = this.f();
        if(config == null) {
            return;
        }

        com.bytedance.sdk.component.e.d.b_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + force);

        long now = SystemClock.elapsedRealtime();
        // config.k is in seconds. With k = 300, last fetch at 1,000,000 ms and now at 1,200,000
        // ms: 1,000,000 + 300,000 > 1,200,000, so a non-forced call returns.
        long TTL = config.k * 1000L;
        if (!force && this.b + TTL > now) {
            com.bytedance.sdk.component.e.d.b_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return; // 距离上次请求时间不足，不再重新请求
        }

        // The time is stamped before the request, so calls that arrive while the fetch is in
        // flight are also throttled.
        this.b = now;

        // Passes the boolean from com.bytedance.sdk.component.e.d.e.a(context), the same check
        // that gates result reporting.
        g.a().a(s, this.context).b(com.bytedance.sdk.component.e.d.e.a(this.context));
    }

    /**
     * Returns the input unchanged in every case except when the host is mapped to a non-empty IP
     * whose hit count is below three.
     */
    public String a(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        // URLs containing any of these three markers are never rewritten.
        if (url.contains(StringDecryptor.decrypt(""))) {
            return url;
        }

        if (url.contains(StringDecryptor.decrypt(""))) {
            return url;
        }

        if (url.contains(StringDecryptor.decrypt(""))) {
            return url;
        }

        String host = null;
        String protocol = null;
        try {
            URL urlObj = new URL(url);
            protocol = urlObj.getProtocol();
            host = urlObj.getHost(); //获取原生host
        } catch (Throwable e1) {
            e1.printStackTrace();
        }

        // Also covers parse failure, since protocol stays null when new URL throws.
        if (TextUtils.isEmpty(protocol) || !(StringDecryptor.decrypt("").equals(protocol) || StringDecryptor.decrypt("").equals(protocol))) {
            return url;
        }

        if (TextUtils.isEmpty(host)) { // 域名为空
            return url;
        }

        // Too many hits on the mapped IP: the domain is kept.
        if (this.d(host)) {
            com.bytedance.sdk.component.e.d.b_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + host);
            return url;
        }

        Map<String, String> hosts = this.g();
        if (hosts != null && hosts.containsKey(host)) {
            String ip = hosts.get(host);

            if (TextUtils.isEmpty(ip)) { // 未获取到映射 IP，还是使用域名
                return url;
            }

            com.bytedance.sdk.component.e.d.b_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + url);

            // Only this leading prefix is swapped, so path, query and any later occurrence of the
            // host are kept.
            String prevUrl = protocol + StringDecryptor.decrypt("") + host;
            String newUrl = protocol + StringDecryptor.decrypt("") + ip;
            // replaceFirst treats prevUrl as a regular expression; the startsWith check ensures
            // the prefix is really at the start before replacing.
            if (url.startsWith(prevUrl)) {
                url = url.replaceFirst(prevUrl, newUrl);
            }

            com.bytedance.sdk.component.e.d.b_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + url);

            return url;
        } else {
            com.bytedance.sdk.component.e.d.b_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + host);
            return url;
        }
    }

    public e(int sceneId) {
        this.s = sceneId;
    }

    /**
     * Returns true when a status code should not be counted as a failure. Codes outside 100–999
     * always pass. Codes inside that range pass only if their decimal text occurs in config.m,
     * e.g. 503 passes when m contains "503"; with no config or empty m, none pass.
     */
    private boolean b(int code) {
        // 不在 100 ～ 1000 之间的状态码直接视为允许
        if (code < 100 || code >= 1000) {
            return true;
        }

        final c_2 config = this.f();
        if (config == null) {
            return false;
        }

        if (TextUtils.isEmpty(config.m)) {
            return false;
        }

        return config.m.contains(code + "");
    }

    /**
     * Records an HTTP response. Successes (200–399) clear the failure window; other codes not
     * excused by b(int) are counted. When the thresholds are met, a non-forced fetch is queued.
     */
    public synchronized void a(y tags, aa response) {
        if (tags == null) {
            return;
        }

        if (response == null) {
            return;
        }

        if (!q) {
            return;
        }

        // Same gate as the value passed to fetches; results are dropped when it is false.
        if (!com.bytedance.sdk.component.e.d.e.a(context)) {
            return;
        }

        URL orignalUrl = null;
        try {
            orignalUrl = tags.a().a();
        } catch (Exception e) {
        }

        if (orignalUrl == null) {
            return;
        }

        final String protocol = orignalUrl.getProtocol();
        final String host = orignalUrl.getHost();
        final String path = orignalUrl.getPath();
        // Blocking name lookup run while holding this object's lock; an empty result stops
        // processing.
        final String ip = a(tags);
        final int code = response.c();

        if (!StringDecryptor.decrypt("").equals(protocol) && !StringDecryptor.decrypt("").equals(protocol)) {
            return;
        }

        // ip 为空，则不处理
        if (TextUtils.isEmpty(ip)) {
            return;
        }

        com.bytedance.sdk.component.e.d.b_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + protocol + StringDecryptor.decrypt("") + host + StringDecryptor.decrypt("") + ip + StringDecryptor.decrypt("") + code);

        // 开启时解析响应头中的配置版本
        c_2 config = this.f();
        // The header is checked before the status code, so even failed responses can trigger a
        // version update.
        if (config != null && config.b) {
            a(response, host);
        }

        if (config == null) {
            return;
        }

        com.bytedance.sdk.component.e.d.b_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + protocol + StringDecryptor.decrypt("") + host + StringDecryptor.decrypt("") + ip + StringDecryptor.decrypt("") + code + " " + k + StringDecryptor.decrypt("") + l.size() + StringDecryptor.decrypt("") + m.size() + " " + n + StringDecryptor.decrypt("") + o.size() + StringDecryptor.decrypt("") + p.size());

        // Codes of 0 or below are neither successes nor failures.
        if (code > 0) {
            if (a(code)) {
                // Resets only when something was counted, avoiding a log line on every success.
                if ((k > 0) || (n > 0)) {
                    j();
                }
                c(host);
            } else {
                // Path and IP are stored as keys with value 0, so size() gives the number of
                // distinct paths and IPs that failed.
                if (!b(code)) {
                    n++;
                    o.put(path, 0);
                    p.put(ip, 0);

                    // All three must hold. For example, with h = 5, i = 2, j = 1, five failures on
                    // one path do not queue a fetch, but five across two paths do.
                    if (n >= config.h && o.size() >= config.i && p.size() >= config.j) {
                        com.bytedance.sdk.component.e.d.b_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + protocol + StringDecryptor.decrypt("") + host + StringDecryptor.decrypt("") + ip + StringDecryptor.decrypt("") + code);
                        this.a(false, 0);
                        j();
                    }

                    // Counted for every failing code, even when no fetch is queued.
                    b(host);
                }
            }
        }
    }

    /**
     * Returns "" when any link in the chain is null or resolution throws. For an IP-literal host,
     * getByName returns that IP without a lookup.
     */
    private String a(y tags) {
        String ip = "";
        if (tags != null) {
            if (tags.a() != null) {
                if (tags.a().a() != null) {
                    try {
                        ip = InetAddress.getByName(tags.a().a().getHost()).getHostAddress();
                    } catch (Exception e1) {
                        // not handle
                    }
                }
            }
        }

        return ip;
    }

    /**
     * Records a request that failed with an exception, using k, l, m and the thresholds config.e,
     * f, g. It mirrors the status-code branch but has no success path.
     */
    public synchronized void a(y tags, Exception e) {
        if (tags == null) {
            return;
        }

        if (tags.a() == null) {
            return;
        }

        if (e == null) {
            return;
        }

        if (!q) {
            return;
        }

        if (!com.bytedance.sdk.component.e.d.e.a(context)) {
            return;
        }

        URL orignalUrl = null;

        try {
            orignalUrl = tags.a().a();
        } catch (Exception e1) {
        }

        if (orignalUrl == null) {
            return;
        }

        final String protocol = orignalUrl.getProtocol();
        final String host = orignalUrl.getHost();
        final String path = orignalUrl.getPath();
        final String ip = a(tags);

        if (!StringDecryptor.decrypt("").equals(protocol) && !StringDecryptor.decrypt("").equals(protocol)) {
            return;
        }

        c_2 config = f();
        if (config == null) {
            return;
        }

        com.bytedance.sdk.component.e.d.b_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + protocol + StringDecryptor.decrypt("") + host + StringDecryptor.decrypt("") + ip + StringDecryptor.decrypt("") + k + StringDecryptor.decrypt("") + l.size() + StringDecryptor.decrypt("") + m.size() + " " + n + StringDecryptor.decrypt("") + o.size() + StringDecryptor.decrypt("") + p.size());

        k++;
        l.put(path, 0);
        m.put(ip, 0);

        // Same three-way rule as for status codes: total failures, distinct paths and distinct IPs
        // must all reach their limits.
        if (k >= config.e && l.size() >= config.f && m.size() >= config.g) {
            com.bytedance.sdk.component.e.d.b_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + protocol + StringDecryptor.decrypt("") + host + StringDecryptor.decrypt("") + ip);
            this.a(false, 0);
            j();
        }

        // Runs after any reset, so the IP's hit count still grows after a fetch is queued.
        b(host);
    }

    /**
     * Reads a header holding a version and timestamp in two parts, and accepts them only if the
     * timestamp is later than the stored one.
     */
    private void a(aa response, String host) {
        if (response == null) {
            return;
        }

        if (!q) {
            return;
        }

        String configVersionAndTimestamp = response.a(StringDecryptor.decrypt(""), null);
        if (TextUtils.isEmpty(configVersionAndTimestamp)) {
            com.bytedance.sdk.component.e.d.b_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + host);
            return;
        }

        // Anything other than exactly two parts is logged and ignored.
        String[] parts = configVersionAndTimestamp.split(StringDecryptor.decrypt(""));
        if (parts == null || parts.length != 2) {
            com.bytedance.sdk.component.e.d.b_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + host);
            return;
        }

        int newVersion = 0;
        long newTimestamp;
        try {
            newVersion = Integer.parseInt(parts[0]);
            newTimestamp = Long.parseLong(parts[1]);
        } catch (Throwable e2) {
            e2.printStackTrace();
            com.bytedance.sdk.component.e.d.b_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + host);
            // With 0, the check below returns, since j starts at 19700101000 and is only ever
            // replaced by larger values.
            newTimestamp = 0;
        }

        com.bytedance.sdk.component.e.d.b_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + i
                + StringDecryptor.decrypt("") + j
                + StringDecryptor.decrypt("") + newVersion
                + StringDecryptor.decrypt("") + newTimestamp
                + " " + host);

        // Equal timestamps are ignored too, so repeated headers cause no further writes or
        // fetches.
        if (newTimestamp <= j) { // 最新要大于当前
            return;
        }

        i = newVersion;
        j = newTimestamp;
        // apply() writes asynchronously; i and j in memory are updated first and are used
        // immediately.
        context
                .getSharedPreferences(a(), Context.MODE_PRIVATE)
                .edit()
                .putInt(StringDecryptor.decrypt(""), i)
                .putLong(StringDecryptor.decrypt(""), j)
                .apply();

        // Only version 10000 triggers a forced fetch; any other newer version is just stored.
        if (i == 10000) {
            final c_2 config = this.f();
            if (config == null) {
                return;
            }


            final Random r = new Random(System.currentTimeMillis());
            long delay = 0;
            if (config.l > 0) {
                // Random delay spreads the fetch: with l = 60, the delay is 0–59 whole seconds.
                // With l ≤ 0, the message is sent immediately.
                delay = r.nextInt(config.l) * 1000L;
            }

            com.bytedance.sdk.component.e.d.b_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + delay
                    + " " + host);
            a(true, delay);
        }
    }

    /**
     * Queues at most one fetch message. If one is already pending, this call is dropped, even when
     * it asks for force and the pending one does not.
     */
    private void a(boolean forceFetch, long delay) {
        if (a.hasMessages(10000)) {
            return;
        }

        final Message msg = a.obtainMessage();
        msg.what = 10000;
        msg.arg1 = forceFetch ? 1 : 0;
        if (delay > 0) {
            a.sendMessageDelayed(msg, delay);
        } else {
            a.sendMessage(msg);
        }
    }

    /**
     * 3xx counts as success, same as 2xx.
     */
    private boolean a(int code) {
        return (code >= 200 && code < 400);
    }
}
