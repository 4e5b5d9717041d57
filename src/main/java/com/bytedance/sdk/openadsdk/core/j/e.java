/*
 * Holds a large set of settings as fields plus a per-slot map. a(JSONObject) parses a settings
 * object into those fields, runs a few checks and clamps, and then writes every value to
 * persistent storage. a() reads the same values back from storage. Every read and write branches
 * on multipro.b_2.c(): when it is true, values go through static multipro.d.a_2 calls with
 * two-part keys, and otherwise through the local store ai. Most numeric fields start at
 * Integer.MAX_VALUE, or the long or float equal of it, to mean "not read yet", and each getter
 * loads its field from storage the first time it sees that sentinel. Slot-level queries go through
 * m(String), which falls back to defaults built by p(String) when a slot is absent from the map.
 */
package com.bytedance.sdk.openadsdk.core.j;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.i;
import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.component.utils.t;
import com.bytedance.sdk.component.utils.u;
import com.bytedance.sdk.openadsdk.core.h_2;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.device3.r;
import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class e implements b_2 {

    /**
     * Default for U whenever neither the JSON nor storage supplies a value. It is computed once
     * from r.m() when the class loads, and c(JSONObject) also uses it as the default when reading
     * the previously stored value.
     */
    private static final String n = r.m();

    /**
     * These null defaults are passed into storage reads: p for N, q for M and r_2 for R. An absent
     * stored value therefore leaves those fields null, and n() and o() also fall back to q and p
     * after a reload.
     */
    private static final String p = null;
    private static final String q = null;
    private static final String r_2 = null;
    public static String a = null;
    public static String b = StringDecryptor.decrypt("");
    /**
     * Static texts resolved through t.a with the context from o.a() when the class loads.
     * a(Boolean) recomputes c, d and e after it applies X, so later readers get the values
     * resolved after that step.
     */
    public static String c = t.a(o.a(), StringDecryptor.decrypt(""));
    public static String d = t.a(o.a(), StringDecryptor.decrypt(""));
    /**
     * e is two t.a lookups joined by a newline character, and it is rebuilt the same way in
     * a(Boolean).
     */
    public static String e = t.a(o.a(), StringDecryptor.decrypt("")) + "\n" +
            t.a(o.a(), StringDecryptor.decrypt(""));
    /**
     * The accepted values for X, sixteen entries. a(Boolean) replaces an X that is not in this
     * list with the stored one when forced, and a(String, String) persists X only when it is a
     * member.
     */
    static ArrayList<String> f = new ArrayList<>(Arrays.asList(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));

    /**
     * The string fields below are filled by a(JSONObject) from optString calls and by a() from
     * storage. Their getters reload from storage while the field is empty, or null for v and w.
     */
    private String M;

    private String N;

    private String O;

    private int Q;

    private String R;

    private String T;

    private String j;

    private String l_2;

    private String s;

    /**
     * v and w come from a nested JSON object. When that object is missing, F() nulls both and
     * removes their stored keys. e() and f() reload them only while they are null, so a cached
     * empty string is not re-read.
     */
    private String v, w;

    private String x, y;

    // Integer.MAX_VALUE 表示尚未从缓存读取
    private int g = Integer.MAX_VALUE;

    /**
     * Per-slot configs keyed by the a field of each parsed object. The map is cleared and rebuilt
     * only when a non-empty slot array arrives, so an empty or missing array keeps the previous
     * entries. A later entry with the same key overwrites an earlier one.
     */
    private Map<String, a_2> h = new HashMap<>();

    private Map<String, Object> i_3 = new HashMap<>();

    /**
     * Slot ids registered through n(String). When p(String) builds a default for one of these
     * slots, it passes 0 to l(...) instead of 1. Entries added later affect only defaults built
     * after that point.
     */
    private Set<String> k = new HashSet<>();

    private Set<String> m = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Filled from a JSON array inside whitelistJson and then filtered through a(Set). The field is
     * reassigned to whatever set a(Set) returns, both here on update and in a() on load.
     */
    private Set<String> o_2 = Collections.synchronizedSet(new HashSet<String>());

    /**
     * t_2 and u_2 are read from the second retry object with defaults 1 and 30. They are
     * overwritten only when that object is present; otherwise they keep earlier values.
     */
    private int t_2 = Integer.MAX_VALUE;

    private int u_2 = Integer.MAX_VALUE;

    private int z = Integer.MAX_VALUE;

    private int A = Integer.MAX_VALUE;

    private int B = Integer.MAX_VALUE;

    /**
     * Set to System.currentTimeMillis() on every a(JSONObject) call and persisted, so storage
     * holds the time of the last applied update. a() restores it with default 0.
     */
    private long C = 0L;

    /**
     * D and E are cleared and rebuilt on each update from JSON string arrays, skipping empty
     * entries. a() rebuilds them from stored string sets, and a missing or empty stored set leaves
     * them empty.
     */
    private Set<String> D = Collections.synchronizedSet(new HashSet<String>());

    private Set<String> E = Collections.synchronizedSet(new HashSet<String>());

    private int F = Integer.MAX_VALUE;

    private int G = Integer.MAX_VALUE;

    /**
     * 2147483647L equals Integer.MAX_VALUE and serves as the "not read" sentinel that g() checks.
     * a() and g() load H with default 10000.
     */
    private long H = 2147483647L;

    private int I = Integer.MAX_VALUE;

    private int J = Integer.MAX_VALUE;

    private int K = Integer.MAX_VALUE;

    private int L = Integer.MAX_VALUE;

    private int P = Integer.MAX_VALUE;

    private int S = Integer.MAX_VALUE;

    /**
     * c(JSONObject) compares the new U with the stored one before persistence overwrites it. s()
     * reloads U with default n while it is empty.
     */
    private String U = null;

    private String V = null;

    /**
     * Set to true only as the last step of a(JSONObject), after persistence and a(Boolean) have
     * finished. m() exposes it, and it stays false when only a() has run.
     */
    private boolean W = false;

    /**
     * X is written to storage only when it is a member of f. An empty X makes a(Boolean) return
     * before calling i.a.
     */
    private String X = "";

    private int Y = Integer.MAX_VALUE;

    private int Z = Integer.MAX_VALUE;

    private int aa = Integer.MAX_VALUE;

    private int ab = Integer.MAX_VALUE;

    private int ac = Integer.MAX_VALUE;

    private int ad = Integer.MAX_VALUE;

    private int ae = Integer.MAX_VALUE;

    private int af = Integer.MAX_VALUE;

    /**
     * Strings parsed from JSON array text inside convJson. o(String) checks membership when the
     * set is non-empty and falls back to rules on r.o() when it is empty. The set is persisted as
     * JSON array text, or as an empty string when it holds nothing.
     */
    private final Set<String> ag = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Set to true at the very start of a(), before any value loads. It is volatile, so B() called
     * on another thread sees the write.
     */
    private volatile boolean ah = false;

    private int aj = Integer.MAX_VALUE;

    /**
     * 2.1474836E09F is Integer.MAX_VALUE as a float and marks ak as unread for C(). Both a() and
     * C() load ak with default 1.0f.
     */
    private float ak = 2.1474836E09F;

    private int al = Integer.MAX_VALUE;

    /**
     * The local store used whenever multipro.b_2.c() is false. It is created once per instance
     * from u.a with the context from o.a().
     */
    private final u ai = u.a(StringDecryptor.decrypt(""), o.a());

    /**
     * Drops the cached v and w and removes both stored keys in whichever store is active, so the
     * next e() or f() goes back to storage. a(String, String) writes v and w only when they are
     * non-null, so after this step the keys stay removed until a later update supplies them.
     */
    private void F() {
        w = null;
        v = null;
        if (com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
            com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        } else {
            ai.b(StringDecryptor.decrypt(""));
            ai.b(StringDecryptor.decrypt(""));
        }
    }

    /**
     * Builds one slot config from a JSON object. A key missing from the object takes the default
     * in its opt call; for example, a missing request timeout gives 1500 and a missing limit gives
     * 5. A null object, which optJSONObject also yields for a non-object array entry, returns
     * null, and callers skip that entry.
     */
    private static a_2 b(JSONObject slotObj) {
        if (slotObj == null) return null;
        String slotId = slotObj.optString(StringDecryptor.decrypt(""));
        int enabled = slotObj.optInt(StringDecryptor.decrypt(""), 1);
        int network = slotObj.optInt(StringDecryptor.decrypt(""), 1);
        int mediaType = slotObj.optInt(StringDecryptor.decrypt(""), 2);
        int orientation = slotObj.optInt(StringDecryptor.decrypt(""), 1);
        int timeout = slotObj.optInt(StringDecryptor.decrypt(""), 100);
        int priority = slotObj.optInt(StringDecryptor.decrypt(""), 0);
        int direct = slotObj.optInt(StringDecryptor.decrypt(""), 2);
        int cache = slotObj.optInt(StringDecryptor.decrypt(""), 1);
        int skipOnTimeout = slotObj.optInt(StringDecryptor.decrypt(""), 3);
        int sortType = slotObj.optInt(StringDecryptor.decrypt(""), -1);
        int bidding = slotObj.optInt(StringDecryptor.decrypt(""), 2);
        int showSwitch = slotObj.optInt(StringDecryptor.decrypt(""), 1);
        int loadTimeout = slotObj.optInt(StringDecryptor.decrypt(""), 0);
        int requestTimeout = slotObj.optInt(StringDecryptor.decrypt(""), 1500);
        int rewardOrder = slotObj.optInt(StringDecryptor.decrypt(""), 2);
        int rewardPriority = slotObj.optInt(StringDecryptor.decrypt(""), -1);
        int splashPriority = slotObj.optInt(StringDecryptor.decrypt(""), -1);
        int skipRequestTimeout = slotObj.optInt(StringDecryptor.decrypt(""), 0);
        int skipShowTimeout = slotObj.optInt(StringDecryptor.decrypt(""), 0);
        int limitSkip = slotObj.optInt(StringDecryptor.decrypt(""), 5);
        JSONArray deviceLevel = slotObj.optJSONArray(StringDecryptor.decrypt(""));
        int defaultLevel = slotObj.optInt(StringDecryptor.decrypt(""), 2);
        boolean directDownload = slotObj.optBoolean(StringDecryptor.decrypt(""), false);
        int disableTimeout = slotObj.optInt(StringDecryptor.decrypt(""), 0);

        // i(int) accepts only 1 and 2. Any other network or bidding value is forced to 1 before
        // the config is built; for example, a network of 3 becomes 1 and a bidding of 0 becomes 1.
        if (!i(network)) {
            network = 1;
        }
        if (!i(bidding)) {
            bidding = 1;
        }

        // The result comes from the chained calls that start at a_2.a(). Callers key the map h by
        // the a field of the returned object.
        return a_2.a().a(slotId).k(enabled).l(network).m(mediaType).n(orientation).o(timeout).p(priority).q(direct).r(cache).j(skipOnTimeout).i(sortType).h(bidding).s(showSwitch).e(loadTimeout).f(requestTimeout).g(rewardOrder).d(rewardPriority).b(skipRequestTimeout).c(skipShowTimeout).a(splashPriority)
                .t(defaultLevel).u(limitSkip).a(deviceLevel).a(directDownload).v(disableTimeout);
    }

    /**
     * Reads the previously stored U before a(JSONObject) persists the new one, so it must run
     * before a(String, String). It does nothing when the old or new value is empty or when they
     * are equal. When both are non-empty and differ, it waits five seconds on the calling thread
     * and then makes the four adexpress calls below in order. It does nothing for a null argument.
     */
    private void c(JSONObject json) {
        if (json == null) {
            return;
        }
        String previousKey;
        if (com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
            previousKey = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), n);
        } else {
            previousKey = ai.b(StringDecryptor.decrypt(""), n);
        }
        // A missing key falls back to n, so the comparison is then between r.m() and the stored
        // value.
        U = json.optString(StringDecryptor.decrypt(""), n);
        l.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + previousKey);
        l.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + U);

        // 新旧值都不为空且不一致时重置
        if (!TextUtils.isEmpty(previousKey) && !TextUtils.isEmpty(U) && !U.equals(previousKey)) {
            l.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            // An InterruptedException is only printed, and the four calls that follow still run.
            try {
                //延时5秒
                Thread.sleep(5000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            com.bytedance.sdk.component.adexpress.a.b.b_2.a().g();
            com.bytedance.sdk.component.adexpress.a.b.b_2.a().b(false);
            com.bytedance.sdk.component.adexpress.a.b.a_2.b();
            com.bytedance.sdk.component.adexpress.a.b.b_2.a().b();
        }
    }

    /**
     * S keeps only -1, 0 or 1. Any other value, for example 5, becomes -1, and a missing key also
     * gives -1.
     */
    private void d(JSONObject json) {
        S = json.optInt(StringDecryptor.decrypt(""), -1);
        if (S != -1 && S != 1 && S != 0) {
            S = -1;
        }
    }

    /**
     * Writes the raw value into z and then returns it clamped to 0 through 3, otherwise 1.
     * a(JSONObject) assigns the return value back to z, so for an input of 7, z is 7 between the
     * two writes and ends as 1.
     */
    private int e(JSONObject json) {
        int mode = json.optInt(StringDecryptor.decrypt(""), 1);
        z = mode;
        if (mode != 0 && mode != 1 && mode != 2 && mode != 3) {
            return 1;
        } else {
            return mode;
        }
    }

    /**
     * Same pattern as e(JSONObject) but for A, with only 0 and 1 allowed. An input of 2 leaves A
     * at 1 after a(JSONObject) assigns the return value.
     */
    private int f(JSONObject json) {
        int mode = json.optInt(StringDecryptor.decrypt(""), 1);
        A = mode;
        if (mode != 0 && mode != 1) {
            return 1;
        } else {
            return mode;
        }
    }

    /**
     * Returns true for every value except 0, including the Integer.MAX_VALUE sentinel that remains
     * when storage has nothing. a(JSONObject) writes that sentinel back when convJson is absent,
     * so A() then reports true.
     */
    public boolean A() {
        if(af == Integer.MAX_VALUE) {
            if(com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                af = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            } else {
                af = ai.b(StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            }
        }
        return af != 0;
    }

    /**
     * Reports whether a() has started on this instance. The flag is set before any value loads, so
     * it can be true while a() is still running.
     */
    public boolean B() {
        return ah;
    }


    /**
     * True only for exactly 1.0f. The default is 1.0, so a missing value gives true, while a
     * stored 1.01 gives false because the comparison is exact.
     */
    public boolean C() {
        if(ak == 2.1474836E09F) {
            if(com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                ak = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 1.0f);
            } else {
                ak = ai.b(StringDecryptor.decrypt(""), 1.0f);
            }
        }
        return ak == 1.0f;
    }

    /**
     * The default of 1 makes this return true when nothing is stored.
     */
    public boolean D() {
        if(aj == Integer.MAX_VALUE) {
            if(com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                aj = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 1);
            } else {
                aj = ai.b(StringDecryptor.decrypt(""), 1);
            }
        }
        return aj == 1;
    }

    /**
     * Loads L with default 20. Any negative value is reported as 20 without changing the field,
     * while 0 is returned as 0.
     */
    public int E() {
        if (L == Integer.MAX_VALUE) {
            if (com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                L = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 20);
            } else {
                L = ai.b(StringDecryptor.decrypt(""), 20);
            }
        }
        if (L < 0) {
            return 20;
        }
        return L;
    }

    // 从缓存加载配置
    @Override
    public synchronized void a() {
        ah = true;
        if (com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
            this.s = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), "");
            H = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 10000L);
            I = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 50);
            t_2 = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 1);
            u_2 = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 30);
            J = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 5);
            K = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 3600);
            l_2 = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), (String) null);
            v = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), (String) null);
            w = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), (String) null);
            x = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), (String) null);
            y = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), (String) null);
            z = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 1);
            A = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 1);
            F = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 0);
            G = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 1);
            X = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), "");
            Y = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 3000);
            al = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            Z = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 100);
            j = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), (String) null);
            B = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 0);
            C = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 0L);

            M = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), q);
            N = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), p);
            O = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), "");

            P = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), -99);
            Q = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), -1);
            // Passes the loaded P to h_2.d().c(...), just as a(JSONObject) does after parsing, so
            // that object gets the value on both paths.
            h_2.d().c(P);
            R = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), r_2);
            T = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            S = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), -1);
            U = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), n);
            V = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), (String) null);
            aa = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            ab = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            ac = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            ad = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            ae = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            af = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.MAX_VALUE);

            // Reads the JSON array text that a(String, String) writes for ag; it is parsed into ag
            // further down.
            String pkgStr = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), (String) null);
            L = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 20);

            // o_2 is cleared and then replaced by a filtered copy of the stored set. A null stored
            // set yields an empty set through a(Set).
            if (o_2 != null)
                o_2.clear();
            o_2 = a(com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), (Set<String>) null));

            ak = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 1.0f);

            g = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 0);
            if (!TextUtils.isEmpty(pkgStr)) {
                // clear() runs only after the text parses as a JSON array. Invalid text leaves ag
                // as it was, while a getString failure partway leaves a partial set; either error
                // is only printed.
                try {
                    JSONArray arr = new JSONArray(pkgStr);
                    int len = arr.length();
                    ag.clear();
                    for (int i = 0; i < len; i++)
                        ag.add(arr.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // D and E are cleared even when the stored sets are null or empty, so they end up
            // empty in that case.
            D.clear();
            Set<String> skipSet = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), (Set<String>) null);
            if (skipSet != null && !skipSet.isEmpty()) {
                for (String item : skipSet)
                    D.add(item);
            }
            E.clear();
            Set<String> skipApps = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), (Set<String>) null);
            if (skipApps != null && !skipApps.isEmpty()) {
                for (String item : skipApps)
                    E.add(item);
            }

            // The stored slot array text is parsed like the JSON update. h is replaced only for a
            // non-empty array, null entries are skipped, and any exception keeps whatever h holds
            // at that moment, possibly partly rebuilt.
            String mapJson = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), (String) null);
            if (!TextUtils.isEmpty(mapJson)) {
                try {
                    JSONArray arr = new JSONArray(mapJson);
                    int len = arr.length();
                    if (len > 0) {
                        h.clear();
                        for (int i = 0; i < len; i++) {
                            a_2 conf = b(arr.optJSONObject(i));
                            if (conf != null)
                                h.put(conf.a, conf);
                        }
                    }
                } catch (Exception e) {
                    // ignored
                }
            }
            aj = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 1);
        } else {
            // The same fields are read through ai. Here v, w, M, N, O and V use ai.a(key) without
            // a default, and L and J are read at different points than in the other branch; each
            // read is independent.
            this.s = ai.b(StringDecryptor.decrypt(""), "");
            H = ai.b(StringDecryptor.decrypt(""), 10000L);
            I = ai.b(StringDecryptor.decrypt(""), 50);
            t_2 = ai.b(StringDecryptor.decrypt(""), 1);
            u_2 = ai.b(StringDecryptor.decrypt(""), 30);
            K = ai.b(StringDecryptor.decrypt(""), 3600);
            v = ai.a(StringDecryptor.decrypt(""));
            w = ai.a(StringDecryptor.decrypt(""));
            J = ai.b(StringDecryptor.decrypt(""), 5);
            l_2 = ai.b(StringDecryptor.decrypt(""), (String) null);
            x = ai.b(StringDecryptor.decrypt(""), (String) null);
            y = ai.b(StringDecryptor.decrypt(""), (String) null);
            z = ai.b(StringDecryptor.decrypt(""), 1);
            A = ai.b(StringDecryptor.decrypt(""), 1);
            F = ai.b(StringDecryptor.decrypt(""), 0);
            G = ai.b(StringDecryptor.decrypt(""), 1);
            j = ai.b(StringDecryptor.decrypt(""), (String) null);
            B = ai.b(StringDecryptor.decrypt(""), 0);
            X = ai.b(StringDecryptor.decrypt(""), "");
            Y = ai.b(StringDecryptor.decrypt(""), 3000);
            al = ai.b(StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            Z = ai.b(StringDecryptor.decrypt(""), 100);
            C = ai.b(StringDecryptor.decrypt(""), 0L);
            M = ai.a(StringDecryptor.decrypt(""));
            N = ai.a(StringDecryptor.decrypt(""));
            O = ai.a(StringDecryptor.decrypt(""));
            P = ai.b(StringDecryptor.decrypt(""), -99);
            Q = ai.b(StringDecryptor.decrypt(""), -1);
            h_2.d().c(P);
            R = ai.b(StringDecryptor.decrypt(""), r_2);
            T = ai.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            U = ai.b(StringDecryptor.decrypt(""), n);
            V = ai.a(StringDecryptor.decrypt(""));
            S = ai.b(StringDecryptor.decrypt(""), -1);
            aa = ai.b(StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            ab = ai.b(StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            ac = ai.b(StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            ad = ai.b(StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            ae = ai.b(StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            af = ai.b(StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            if (o_2 != null)
                o_2.clear();
            o_2 = a(ai.b(StringDecryptor.decrypt(""), (Set<String>) null));
            ak = ai.b(StringDecryptor.decrypt(""), 1.0f);
            g = ai.b(StringDecryptor.decrypt(""), 0);
            String pkgStr = ai.b(StringDecryptor.decrypt(""), (String) null);
            if (!TextUtils.isEmpty(pkgStr)) {
                try {
                    JSONArray arr = new JSONArray(pkgStr);
                    int len = arr.length();
                    ag.clear();
                    for (int i = 0; i < len; i++)
                        ag.add(arr.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            D.clear();
            Set<String> skipSet = ai.b(StringDecryptor.decrypt(""), (Set<String>) null);
            if (skipSet != null && !skipSet.isEmpty()) {
                for (String item : skipSet)
                    D.add(item);
            }
            E.clear();
            Set<String> skipApps = ai.b(StringDecryptor.decrypt(""), (Set<String>) null);
            if (skipApps != null && !skipApps.isEmpty()) {
                for (String item : skipApps)
                    E.add(item);
            }
            String mapJson = ai.b(StringDecryptor.decrypt(""), (String) null);
            if (!TextUtils.isEmpty(mapJson)) {
                try {
                    JSONArray arr = new JSONArray(mapJson);
                    int len = arr.length();
                    if (len > 0) {
                        h.clear();
                        for (int i = 0; i < len; i++) {
                            a_2 conf = b(arr.optJSONObject(i));
                            if (conf != null) h.put(conf.a, conf);
                        }
                    }
                } catch (Exception e) {
                    // ignored
                }
            }
            aj = ai.b(StringDecryptor.decrypt(""), 1);
            L = ai.b(StringDecryptor.decrypt(""), 20);
        }
    }

    /**
     * Loads H with default 10000. a(JSONObject) stores the parsed seconds multiplied by 1000, so
     * the value is in milliseconds.
     */
    public long g() {
        if(H == 2147483647L) {
            if(com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                H = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 10000L);
            } else {
                H = ai.b(StringDecryptor.decrypt(""), 10000L);
            }
        }
        return H;
    }

    public int h() {
        if (I == Integer.MAX_VALUE) {
            if(com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                I = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 50);
            } else {
                I = ai.b(StringDecryptor.decrypt(""), 50);
            }
        }

        return I;
    }

    /**
     * Reloads x while it is empty, so an empty stored value is read from storage again on each
     * call. j() does the same for y.
     */
    public String i() {
        if (TextUtils.isEmpty(x)) {
            if(com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                x = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), (String) null);
            } else {
                x = ai.b(StringDecryptor.decrypt(""), (String) null);
            }
        }

        return x;
    }

    public String j() {
        if (TextUtils.isEmpty(y)) {
            if(com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                y = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), (String) null);
            } else {
                y = ai.b(StringDecryptor.decrypt(""), (String) null);
            }
        }

        return y;
    }

    /**
     * Loads Y with default 3000. Any value of 0 or below is replaced by 3000 and written back to
     * the field; for example, a stored 0 gives 3000 from then on.
     */
    public int k() {
        if (Y == Integer.MAX_VALUE) {
            if(com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                Y = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 3000);
            } else {
                Y = ai.b(StringDecryptor.decrypt(""), 3000);
            }
        }
        if (Y <= 0)
            Y = 3000;
        return Y;
    }

    /**
     * al stays Integer.MAX_VALUE when nothing is stored, and callers receive that value itself.
     */
    public int l() {
        if (al == Integer.MAX_VALUE) {
            if(com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                al = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            } else {
                al = ai.b(StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            }
        }
        return al;
    }

    public boolean m() {
        return W;
    }

    /**
     * Reloads M while it is empty and falls back to q, which is null, so the result can be null
     * when storage has nothing.
     */
    public String n() {
        if (TextUtils.isEmpty(M)) {
            if(com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                M = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), q);
            } else {
                M = ai.b(StringDecryptor.decrypt(""), q);
            }
            if (TextUtils.isEmpty(M))
                M = q;
        }
        return M;
    }

    /**
     * The multipro branch reads with default p, and the local branch uses ai.a(key). Either way,
     * an empty result falls back to p.
     */
    public String o() {
        if (TextUtils.isEmpty(N)) {
            if(com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                N = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), p);
            } else {
                N = ai.a(StringDecryptor.decrypt(""));
            }
            if (TextUtils.isEmpty(N))
                N = p;
        }
        return N;
    }

    /**
     * O reloads with default "", so an empty stored value is re-read on each call.
     */
    public String p() {
        if (TextUtils.isEmpty(O)) {
            if(com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                O = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), "");
            } else {
                O = ai.b(StringDecryptor.decrypt(""), "");
            }
        }
        return O;
    }

    /**
     * R falls back to r_2, which is null, when storage has nothing.
     */
    public String q() {
        if (TextUtils.isEmpty(R)) {
            if(com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                R = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), r_2);
            } else {
                R = ai.b(StringDecryptor.decrypt(""), r_2);
            }
        }

        return R;
    }

    /**
     * T defaults to the constant decrypted in the call on both branches.
     */
    public String r() {
        if (TextUtils.isEmpty(T)) {
            if(com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                T = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            } else {
                T = ai.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }
        }
        return T;
    }


    /**
     * U reloads with default n while it is empty; c(JSONObject) and a(String, String) maintain the
     * stored copy.
     */
    public String s() {
        if (TextUtils.isEmpty(U)) {
            if(com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                U = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), n);
            } else {
                U = ai.b(StringDecryptor.decrypt(""), n);
            }
        }

        return U;
    }

    /**
     * V reloads while it is empty. z() calls this method, so z() can trigger the load.
     */
    public String t() {
        if (TextUtils.isEmpty(V)) {
            if(com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                V = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), (String) null);
            } else {
                V = ai.a(StringDecryptor.decrypt(""));
            }
        }
        return V;
    }

    /**
     * S defaults to -1. d(JSONObject) limits parsed values to -1, 0 and 1.
     */
    public int u() {
        if(S == Integer.MAX_VALUE) {
            if(com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                S = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), -1);
            } else {
                S = ai.b(StringDecryptor.decrypt(""), -1);
            }
        }
        return S;
    }

    /**
     * Loads J with default 5.
     */
    public int v() {
        if (J == Integer.MAX_VALUE) {
            if(com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                J = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 5);
            } else {
                J = ai.b(StringDecryptor.decrypt(""), 5);
            }
        }

        return J;
    }

    /**
     * An explicit 1 gives true and 0 gives false. Any other value, including the sentinel, gives
     * true only when r.o() is 1, 2 or 3; for example, aa of 7 with r.o() of 2 gives true.
     */
    public boolean w() {
        if(aa == Integer.MAX_VALUE) {
            if(com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                aa = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            } else {
                aa = ai.b(StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            }
        }
        if(aa == 1) {
            return true;
        } else if(aa == 0) {
            return false;
        }
        int osType = r.o();
        return osType == 1 || osType == 2 || osType == 3;
    }

    /**
     * Any ab other than the sentinel is returned as it is, even a negative value. With the
     * sentinel, the result is decided by r.o(): 1 or 2 give 2, 3 gives 1, and anything else gives
     * 0.
     */
    public int x() {
        if (ab == Integer.MAX_VALUE) {
            if(com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                ab = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            } else {
                ab = ai.b(StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            }
        }
        if(ab != Integer.MAX_VALUE) {
            return ab;
        }
        int osType = r.o();
        if (osType == 1 || osType == 2) {
            return 2;
        } else if (osType == 3) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Only a value of 1 gives true. Unlike A(), the sentinel here gives false.
     */
    public boolean y() {
        if (ac == Integer.MAX_VALUE) {
            if(com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                ac = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            } else {
                ac = ai.b(StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            }
        }

        return ac == 1;
    }

    /**
     * Returns false first when t() equals a fixed constant ignoring case, or when r.o() is 3.
     * Otherwise ae of 1 gives true and 0 gives false. Any other ae gives true when r.o() is 1 or
     * 2. A null t() simply fails the equalsIgnoreCase check.
     */
    public boolean z() {
        if(ae == Integer.MAX_VALUE) {
            if(com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                ae = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            } else {
                ae = ai.b(StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            }
        }
        boolean b = StringDecryptor.decrypt("").equalsIgnoreCase(t());
        if(b || r.o() == 3)
            return false;

        if(ae == 1) {
            return true;
        } else if(ae == 0) {
            return false;
        }
        int osType = r.o();
        return osType == 1 || osType == 2 || osType == 3;
    }

    /**
     * Reloads v only while it is null, so a stored empty string is cached after the first read.
     * F() resets v to null.
     */
    public String e() {
        if(v == null) {
            if(com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                v = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), (String) null);
            } else {
                v = ai.a(StringDecryptor.decrypt(""));
            }
        }
        return v;
    }


    public String f() {
        if(w == null) {
            if(com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                w = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), (String) null);
            } else {
                w = ai.a(StringDecryptor.decrypt(""));
            }
        }
        return w;
    }

    /**
     * Looks up the slot in h. On a miss it returns a fresh default from p(slot) that is not put
     * into h, so every miss builds a new object and reflects the current contents of k.
     */
    public a_2 m(String slot) {
        a_2 config = h.get(slot);
        if (config == null) {
            config = p(slot);
        }
        return config;
    }

    /**
     * Loads G with default 1, so the method returns true when nothing is stored.
     */
    public boolean d() {
        if (G == Integer.MAX_VALUE) {
            if (com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                G = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 1);
            } else {
                G = ai.b(StringDecryptor.decrypt(""), 1);
            }
        }
        return G == 1;
    }

    /**
     * The default slot config passes 0 to l(...) for ids in k and 1 otherwise. It also passes a
     * null JSONArray and false, with fixed numbers for the other steps.
     */
    private a_2 p(String slotId) {
        int defaultLevel = 1;
        if (k.contains(slotId)) {
            defaultLevel = 0;
        }

        return a_2.a().a(slotId).k(1).l(defaultLevel).m(2).n(1).o(100).p(0).r(1).j(3).i(-1).h(2).s(1).d(-1).a(-1).t(2).u(5).a((JSONArray) null).a(false).v(0);
    }

    /**
     * Builds a JSON array with one object per item the adexpress a_2 class returns for the slot,
     * each object holding item.b() and item.c(). Items that come back null are skipped. The method
     * returns null when there are no item keys or when anything throws.
     */
    public JSONArray g(String slot) {
        try {
            Set<String> itemSet = com.bytedance.sdk.component.adexpress.a.b.a_2.b(slot);
            if (itemSet == null || itemSet.size() == 0) {
                return null;
            }

            JSONArray arr = new JSONArray();

            for (String itemKey : itemSet) {
                com.bytedance.sdk.component.adexpress.model.b_2 item = com.bytedance.sdk.component.adexpress.a.b.a_2.a(itemKey);

                if (item != null) {
                    JSONObject obj = new JSONObject();
                    obj.put(StringDecryptor.decrypt(""), item.b());
                    obj.put(StringDecryptor.decrypt(""), item.c());
                    arr.put(obj);
                }
            }

            return arr;
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Queries the object returned by o.h() rather than this instance directly. It returns true
     * when that config's v is non-null, and any exception gives false.
     */
    public boolean h(String slot) {
        try {
            a_2 config = o.h().m(String.valueOf(slot));
            if (config != null && config.v != null) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * True only when the config's w equals 8. Any exception during the lookup gives false.
     */
    public boolean i(String slot) {
        try {
            a_2 config = o.h().m(String.valueOf(slot));
            if (config != null && config.w == 8) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * String.valueOf turns a null slot into the text "null", which normally misses h and gets p's
     * defaults.
     */
    public int j(String slot) {
        return m(String.valueOf(slot)).h;
    }

    /**
     * True when the slot config's u is 0; the lookup goes through this instance's m(String).
     */
    public boolean l(String slot) {
        a_2 config = m(String.valueOf(slot));
        return config.u == 0;
    }

    /**
     * A null slot returns 1500 without any lookup. Otherwise the slot is passed unchanged to
     * o.h().m(...).
     */
    public int e(String slot) {
        if (slot == null) return 1500;
        a_2 config = o.h().m(slot);
        return config.o;
    }

    /**
     * Reads field k from o.h()'s config. Through String.valueOf, a null slot is looked up as
     * "null".
     */
    public int f(String slot) {
        a_2 config = o.h().m(String.valueOf(slot));
        return config.k;
    }

    /**
     * A null slot returns true without a lookup. Otherwise the result is true only when m equals
     * 1.
     */
    public boolean d(String slot) {
        if (slot == null) return true;
        a_2 config = o.h().m(slot);
        return config.m == 1;
    }

    /**
     * The int id is turned into its decimal text, so 123 looks up "123" and reads field y.
     */
    public int h(int slotId) {
        return m(String.valueOf(slotId)).y;
    }

    public int k(String slot) {
        a_2 config = m(slot);
        return config.j;
    }

    /**
     * Registers a slot for p(String)'s alternative l(...) value. Slots already present in h are
     * not affected.
     */
    public void n(String slot) {
        k.add(slot);
    }

    /**
     * When ag is empty, the result depends on r.o(): 1 allows any slot, 2 and 3 each allow only
     * two constant slot values, and anything else allows none. When ag is non-empty, only its
     * members are allowed.
     */
    public boolean o(String slot) {
        if (ag.size() == 0) {
            int osType = r.o();
            if (osType == 1) {
                return true;
            } else if (osType == 2) {
                return StringDecryptor.decrypt("").equals(slot) || StringDecryptor.decrypt("").equals(slot);
            } else if (osType == 3) {
                return StringDecryptor.decrypt("").equals(slot) || StringDecryptor.decrypt("").equals(slot);
            } else {
                return false;
            }
        }
        return ag.contains(slot);
    }

    public int e(int slotId) {
        return m(String.valueOf(slotId)).s;
    }

    public int f(int slotId) {
        return m(String.valueOf(slotId)).k;
    }

    public int d(int slotId) {
        a_2 config = m(String.valueOf(slotId));
        return config.i;
    }

    /**
     * F defaults to 0, so the method returns true only when the stored or parsed value is exactly
     * 1.
     */
    public boolean c() {
        if (F == Integer.MAX_VALUE){
            if (com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                F = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 0);
            } else {
                F = ai.b(StringDecryptor.decrypt(""), 0);
            }
        }
        return F == 1;
    }

    public boolean g(int slotId) {
        a_2 config = m(String.valueOf(slotId));
        return config.t;
    }

    public boolean c(String slot) {
        a_2 config = m(String.valueOf(slot));
        return config.g == 1;
    }

    public int c(int slotId) {
        a_2 config = m(String.valueOf(slotId));
        return config.b;
    }

    /**
     * Loads Z with default 100.
     */
    public int b() {
        if (Z == Integer.MAX_VALUE) {
            if (com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                Z = com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 100);
            } else {
                Z = ai.b(StringDecryptor.decrypt(""), 100);
            }
        }
        return Z;

    }

    /**
     * Here o is the utils class, not core.o. A network value of 1 returns utils.o.d(...), 2
     * returns whether utils.o.c(...) is non-zero, and any other value returns false.
     */
    public boolean b(String slot) {
        a_2 config = o.h().m(String.valueOf(slot));
        int networkType = config.e;
        if (networkType != 1) {
            if (networkType != 2) {
                return false;
            }
            return com.bytedance.sdk.component.utils.o.c(o.a()) != 0;
        }
        return com.bytedance.sdk.component.utils.o.d(o.a());
    }

    /**
     * A slot id of 0 returns false without a lookup; otherwise the result is true when l equals 1.
     */
    public boolean b(int slotId) {
        if (slotId == 0) return false;
        a_2 config = o.h().m(String.valueOf(slotId));
        return config.l == 1;
    }

    /**
     * Applies a new settings object. json must be non-null because it is read before any check.
     * The method parses scalar fields, runs c(json) against the stored U, clamps z and A, reads
     * the nested objects, rebuilds the slot map, persists everything through a(String, String),
     * runs a(Boolean.TRUE) and finally sets W. A missing retry, zoom or whitelist object leaves
     * the earlier values, a missing URL object triggers F(), and a missing convJson resets its
     * fields to sentinels.
     */
    @Override
    public void a(JSONObject json) {
        this.s = json.optString(StringDecryptor.decrypt(""));
        JSONObject retryJson = json.optJSONObject(StringDecryptor.decrypt(""));
        if (retryJson != null) {
            H = retryJson.optLong(StringDecryptor.decrypt("")) * 1000L;
            I = retryJson.optInt(StringDecryptor.decrypt(""));
        }
        J = json.optInt(StringDecryptor.decrypt(""), 5);
        K = json.optInt(StringDecryptor.decrypt(""), 3600);

        JSONObject urlJson = json.optJSONObject(StringDecryptor.decrypt(""));
        if (urlJson != null) {
            v = urlJson.optString(StringDecryptor.decrypt(""));
            w = urlJson.optString(StringDecryptor.decrypt(""));
        } else {
            F();
        }

        JSONObject zoomJson = json.optJSONObject(StringDecryptor.decrypt(""));
        if (zoomJson != null) {
            ak = (float) zoomJson.optDouble(StringDecryptor.decrypt(""), 1.0);
        }
        // Under org.json, optString returns "" for a missing key, so these fields become empty
        // rather than null, and their getters will then re-read storage.
        x = json.optString(StringDecryptor.decrypt(""));
        y = json.optString(StringDecryptor.decrypt(""));
        M = json.optString(StringDecryptor.decrypt(""));
        N = json.optString(StringDecryptor.decrypt(""));
        O = json.optString(StringDecryptor.decrypt(""));
        P = json.optInt(StringDecryptor.decrypt(""), -99);
        Q = json.optInt(StringDecryptor.decrypt(""), -1);
        h_2.d().c(P);
        R = json.optString(StringDecryptor.decrypt(""), r_2);
        T = json.optString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        V = json.optString(StringDecryptor.decrypt(""));

        // Must come before a(String, String): c(json) reads the old stored U, which persistence
        // later overwrites with the new one.
        c(json);
        d(json);
        // e(json) has already stored the raw value in z; this assignment replaces it with the
        // clamped result.
        z = e(json);
        l.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + z);
        A = f(json);
        l.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + A);
        F = json.optInt(StringDecryptor.decrypt(""), 0);
        G = json.optInt(StringDecryptor.decrypt(""), 1);
        B = json.optInt(StringDecryptor.decrypt(""), 0);
        Z = json.optInt(StringDecryptor.decrypt(""), 100);

        // When whitelistJson is missing, X, Y, al, g, L and o_2 all keep their earlier values.
        JSONObject whitelistJson = json.optJSONObject(StringDecryptor.decrypt(""));
        if (whitelistJson != null) {
            X = whitelistJson.optString(StringDecryptor.decrypt(""));
            Y = whitelistJson.optInt(StringDecryptor.decrypt(""), 3000);
            al = whitelistJson.optInt(StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            g = whitelistJson.optInt(StringDecryptor.decrypt(""), 0);
            L = whitelistJson.optInt(StringDecryptor.decrypt(""), 20);
            // A failure is only logged. In that case o_2 can keep a partial fill, because the
            // reassignment through a(Set) runs only after the loop completes.
            try {
                o_2.clear();
                JSONArray arr = whitelistJson.optJSONArray(StringDecryptor.decrypt(""));
                if (arr != null && arr.length() != 0) {
                    for (int idx = 0; idx < arr.length(); idx++)
                        o_2.add(arr.getString(idx));
                }
                o_2 = a(o_2);
            } catch (Throwable t) {
                l.b(StringDecryptor.decrypt("") + t);
            }
        }

        C = System.currentTimeMillis();

        D.clear();
        // D and E are cleared first, so a missing array leaves them empty and that empty state is
        // persisted.
        JSONArray skipSlots = json.optJSONArray(StringDecryptor.decrypt(""));
        if (skipSlots != null) {
            int len = skipSlots.length();
            for (int idx = 0; idx < len; idx++) {
                String id = skipSlots.optString(idx);
                if (!TextUtils.isEmpty(id)) {
                    D.add(id);
                }
            }
        }
        E.clear();
        JSONArray skipApps = json.optJSONArray(StringDecryptor.decrypt(""));
        if (skipApps != null) {
            int len = skipApps.length();
            for (int idx = 0; idx < len; idx++) {
                String pkg = skipApps.optString(idx);
                if (!TextUtils.isEmpty(pkg)) {
                    E.add(pkg);
                }
            }
        }

        JSONObject retryJson2 = json.optJSONObject(StringDecryptor.decrypt(""));
        if (retryJson2 != null) {
            t_2 = retryJson2.optInt(StringDecryptor.decrypt(""), 1);
            u_2 = retryJson2.optInt(StringDecryptor.decrypt(""), 30);
        }

        aj = json.optInt(StringDecryptor.decrypt(""), 1);
        // slotCfgStr keeps the array's text even for an empty array, while h is rebuilt only for a
        // non-empty one. Null entries are skipped, and a later duplicate key overwrites an earlier
        // one.
        JSONArray slotArr = json.optJSONArray(StringDecryptor.decrypt(""));
        String slotCfgStr = null;
        if (slotArr != null) {
            slotCfgStr = slotArr.toString();
            int len = slotArr.length();
            if (len > 0) {
                h.clear();
                for (int idx = 0; idx < len; idx++) {
                    a_2 conf = b(slotArr.optJSONObject(idx));
                    if (conf != null) h.put(conf.a, conf);
                }
            }
        }

        // Without convJson, every field in this group returns to the sentinel and ag is emptied.
        // Those values are then persisted, so the getters fall back to their r.o() rules.
        JSONObject convJson = json.optJSONObject(StringDecryptor.decrypt(""));
        if (convJson != null) {
            aa = convJson.optInt(StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            ab = convJson.optInt(StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            ac = convJson.optInt(StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            ad = convJson.optInt(StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            ae = convJson.optInt(StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            af = convJson.optInt(StringDecryptor.decrypt(""), Integer.MAX_VALUE);
            String pkgListStr = convJson.optString(StringDecryptor.decrypt(""), "");
            // An empty list text clears ag. Non-empty but invalid text leaves ag unchanged,
            // because clear() runs only after parsing succeeds.
            if (!TextUtils.isEmpty(pkgListStr)) {
                try {
                    JSONArray arr = new JSONArray(pkgListStr);
                    int len = arr.length();
                    ag.clear();
                    for (int idx = 0; idx < len; idx++) {
                        ag.add(arr.getString(idx));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ag.clear();
            }
        } else {
            aa = Integer.MAX_VALUE;
            ab = Integer.MAX_VALUE;
            ac = Integer.MAX_VALUE;
            ad = Integer.MAX_VALUE;
            ae = Integer.MAX_VALUE;
            af = Integer.MAX_VALUE;
            ag.clear();
        }

        // slotCfgStr is null when the slot array was absent, and the persist step then leaves the
        // stored slot array as it was.
        a(slotCfgStr, null);
        // Forced, so an X that is not in f is replaced by the stored X. Persistence has just
        // skipped writing such an X, so storage still holds the last accepted one.
        a(Boolean.TRUE);
        W = true;
    }

    /**
     * A null slot returns 0; otherwise the result is field r from o.h()'s config.
     */
    public int a(String slot) {
        if (slot == null) return 0;

        a_2 config = o.h().m(slot);
        return config.r;
    }

    // 持久化当前配置
    private void a(String slotCfg, String wordCfg) {
        if(com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), this.s);
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Long.valueOf(H));
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.valueOf(I));
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.valueOf(t_2));
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.valueOf(u_2));
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.valueOf(J));
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.valueOf(K));
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.valueOf(z));
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.valueOf(A));
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.valueOf(F));
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.valueOf(G));
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), x);
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), y);
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.valueOf(B));
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.valueOf(Z));
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.valueOf(Y));
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.valueOf(al));
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Long.valueOf(C));
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), D);
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), E);
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), M);
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), N);
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), O);
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.valueOf(P));
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.valueOf(Q));
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), R);
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), T);
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), U);
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), V);
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.valueOf(S));
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.valueOf(g));
            if (!TextUtils.isEmpty(X) && f.contains(X)) {
                com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), X);
            }
            if (v != null)
                com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), v);
            if (w != null)
                com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), w);
            if (!TextUtils.isEmpty(slotCfg)) {
                com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), slotCfg);
            }
            if (!TextUtils.isEmpty(l_2))
                com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), l_2);
            if (!TextUtils.isEmpty(j))
                com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), j);
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.valueOf(aa));
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.valueOf(ab));
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.valueOf(ac));
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.valueOf(ad));
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.valueOf(ae));
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.valueOf(af));
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), o_2);
            // Iterates the synchronized ag to build the array text that a() parses back into ag.
            if (ag.size() > 0) {
                JSONArray arr = new JSONArray();
                for (String allowedPackage : ag) {
                    arr.put(allowedPackage);
                }
                com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), arr.toString());
            } else {
                com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), "");
            }
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.valueOf(aj));
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Float.valueOf(ak));
            com.bytedance.sdk.openadsdk.multipro.d.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), Integer.valueOf(L));
        } else {
            ai.a(StringDecryptor.decrypt(""), this.s);
            ai.a(StringDecryptor.decrypt(""), H);
            ai.a(StringDecryptor.decrypt(""), I);
            ai.a(StringDecryptor.decrypt(""), t_2);
            ai.a(StringDecryptor.decrypt(""), u_2);
            ai.a(StringDecryptor.decrypt(""), K);
            ai.a(StringDecryptor.decrypt(""), x);
            ai.a(StringDecryptor.decrypt(""), y);
            ai.a(StringDecryptor.decrypt(""), z);
            ai.a(StringDecryptor.decrypt(""), A);
            ai.a(StringDecryptor.decrypt(""), F);
            ai.a(StringDecryptor.decrypt(""), G);
            ai.a(StringDecryptor.decrypt(""), B);
            ai.a(StringDecryptor.decrypt(""), Z);
            ai.a(StringDecryptor.decrypt(""), Y);
            ai.a(StringDecryptor.decrypt(""), al);
            ai.a(StringDecryptor.decrypt(""), C);
            ai.a(StringDecryptor.decrypt(""), D);
            ai.a(StringDecryptor.decrypt(""), E);
            ai.a(StringDecryptor.decrypt(""), M);
            ai.a(StringDecryptor.decrypt(""), N);
            ai.a(StringDecryptor.decrypt(""), O);
            ai.a(StringDecryptor.decrypt(""), P);
            ai.a(StringDecryptor.decrypt(""), Q);
            ai.a(StringDecryptor.decrypt(""), R);
            ai.a(StringDecryptor.decrypt(""), T);
            ai.a(StringDecryptor.decrypt(""), U);
            ai.a(StringDecryptor.decrypt(""), V);
            ai.a(StringDecryptor.decrypt(""), S);
            ai.a(StringDecryptor.decrypt(""), g);
            if (!TextUtils.isEmpty(X) && f.contains(X)) {
                ai.a(StringDecryptor.decrypt(""), X);
            }
            if (v != null)
                ai.a(StringDecryptor.decrypt(""), v);
            if (w != null)
                ai.a(StringDecryptor.decrypt(""), w);
            ai.a(StringDecryptor.decrypt(""), J);
            if (!TextUtils.isEmpty(slotCfg))
                ai.a(StringDecryptor.decrypt(""), slotCfg);
            if (!TextUtils.isEmpty(l_2))
                ai.a(StringDecryptor.decrypt(""), l_2);
            if (!TextUtils.isEmpty(j))
                ai.a(StringDecryptor.decrypt(""), j);
            ai.a(StringDecryptor.decrypt(""), aa);
            ai.a(StringDecryptor.decrypt(""), ab);
            ai.a(StringDecryptor.decrypt(""), ac);
            ai.a(StringDecryptor.decrypt(""), ad);
            ai.a(StringDecryptor.decrypt(""), ae);
            ai.a(StringDecryptor.decrypt(""), af);
            ai.a(StringDecryptor.decrypt(""), o_2);
            if (ag.size() > 0) {
                JSONArray arr = new JSONArray();
                for (String allowedPackage : ag) {
                    arr.put(allowedPackage);
                }
                ai.a(StringDecryptor.decrypt(""), arr.toString());
            } else {
                ai.a(StringDecryptor.decrypt(""), "");
            }
            ai.a(StringDecryptor.decrypt(""), aj);
            ai.a(StringDecryptor.decrypt(""), ak);
            ai.a(StringDecryptor.decrypt(""), L);
        }
    }

    /**
     * Runs only on API level 17 or later. force is unboxed, so it must be non-null. When forced,
     * an empty X or one not in f is reloaded from storage, while an unforced call uses X as it
     * stands. An empty X returns early and leaves c, d and e unchanged. One constant value of X
     * calls i.a with two fixed arguments; any other value is passed to i.a with null.
     */
    public void a(Boolean force) {
        if (Build.VERSION.SDK_INT >= 17) {
            if (force && (TextUtils.isEmpty(X) || !f.contains(X))) {
                if(com.bytedance.sdk.openadsdk.multipro.b_2.c()) {
                    X = com.bytedance.sdk.openadsdk.multipro.d.a_2.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), "");
                } else {
                    X = ai.b(StringDecryptor.decrypt(""), "");
                }
            }

            if (TextUtils.isEmpty(X)) {
                return;
            } else if (X.equals(StringDecryptor.decrypt(""))) {
                i.a(o.a(), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            } else {
                i.a(o.a(), X, null);
            }
            c = t.a(o.a(), StringDecryptor.decrypt(""));
            d = t.a(o.a(), StringDecryptor.decrypt(""));
            e = t.a(o.a(), StringDecryptor.decrypt("")) + "\n" +
                    t.a(o.a(), StringDecryptor.decrypt(""));
        }
    }

    public boolean a(int slotId) {
        a_2 config = m(String.valueOf(slotId));
        return config.c == 1;
    }

    /**
     * Falls back to 20 for a main key and 5 otherwise, both when the slot is null and when the
     * config's x is -1. For example, x of -1 with isMainKey true gives 20.
     */
    public int a(String slot, boolean isMainKey) {
        if (slot == null) {
            return a(isMainKey);
        } else {
            a_2 config = o.h().m(slot);
            int conf = config.x;
            if (conf == -1) {
                return a(isMainKey);
            }
            return conf;
        }
    }

    /**
     * Returns a new HashSet without null or empty entries. A null input gives an empty set, and
     * any Throwable during the copy also gives an empty set rather than a partial one.
     */
    public Set<String> a(Set<String> inputSet) {
        try {
            if (inputSet == null)
                return new HashSet<>();
            Set<String> resultSet = new HashSet<>();
            for (String item : inputSet) {
                if (!TextUtils.isEmpty(item)) {
                    resultSet.add(item);
                }
            }
            return resultSet;
        } catch (Throwable ex) {
            return new HashSet<>();
        }
    }

    private int a(boolean isMainKey) {
        if (!isMainKey) {
            return 5;
        }
        return 20;
    }

    /**
     * Accepts only 1 and 2; b(JSONObject) uses it to force network and bidding to 1 for any other
     * value.
     */
    private static boolean i(int value) {
        return value == 1 || value == 2;
    }
}
