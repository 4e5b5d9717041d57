/*
 * Holds a flat set of numeric, text and flag values read from one JSON object, plus a list of a_2
 * entries built from a nested JSON array. The static a(JSONObject) is the entry point: it creates
 * an instance, passes each JSON value to an overloaded setter, then builds the list and, when the
 * parsed double offset is positive, adjusts each entry with it. Every other method only reads or
 * writes a single field. Getter and setter names do not follow field names, and one short name is
 * shared across argument types, so the argument type decides which field a call writes.
 */
package com.bytedance.sdk.component.adexpress.dynamic.b;

import java.util.ArrayList;
import java.util.List;

import com.beldetec.vpn.StringDecryptor;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Instances are mutable and never validated, so a field keeps whatever its setter last received.
 */
public class f {
    /**
     * Fields are written only through the setters below; a missing JSON key leaves 0, false, an
     * empty string or NaN, depending on which opt call read it.
     */
    private String A;
    private boolean B;
    private int C;
    private int D;
    private int E;
    private int F;
    private int G;
    /**
     * Filled by c(double); a(JSONObject) falls back to 1.2 here when the key is absent.
     */
    private double H;
    private int I;
    private boolean J;
    private int K;
    private boolean L;
    private int M;
    private String N;
    private boolean O;
    private boolean P;
    private boolean Q;
    private boolean R;
    private String S;
    private int T;
    private boolean U;
    private int V;
    private int W;
    private int X;
    private int Y;
    private int Z;
    private float a;
    private int aa;
    private String ab;
    private int ac;
    private int ad;
    private int ae;
    /**
     * Stays null unless the parsed input holds the array and every element in it is a JSON object.
     */
    private List<a_2> af;
    private int ag;
    private int ah;
    /**
     * Filled by u(int); a(JSONObject) falls back to 120 when the key is absent.
     */
    private int ai;
    private String aj;
    private float b;
    private float c;
    private float d;
    private boolean e;
    private float f;
    private float g;
    private float h;
    private float i;
    private float j;
    /**
     * Offset written by a(double) and read through j(); a(JSONObject) applies it to list entries
     * only when it is above zero.
     */
    private double k;
    private double l;
    private String m;
    private String n;
    private String o;
    private String p;
    private String q;
    private String r;
    private String s;
    private String t;
    private String u;
    private String v;
    private String w;
    private String x;
    private String y;
    private String z;

    /**
     * Getter letters are shifted against field letters: A() reads E, and E is written by c(int),
     * so pair methods by field, not by name.
     */
    public int A() {
        return E;
    }

    public int B() {
        return F;
    }

    public int C() {
        return G;
    }

    public double D() {
        return H;
    }

    public int E() {
        return I;
    }

    public boolean F() {
        return J;
    }

    public int G() {
        return K;
    }

    public boolean H() {
        return L;
    }

    public int I() {
        return M;
    }

    public String J() {
        return N;
    }

    public boolean K() {
        return O;
    }

    public boolean L() {
        return P;
    }

    public boolean M() {
        return Q;
    }

    public boolean N() {
        return R;
    }

    public String O() {
        return S;
    }

    public int P() {
        return T;
    }

    public boolean Q() {
        return U;
    }

    public int R() {
        return V;
    }

    public int S() {
        return W;
    }

    public int T() {
        return X;
    }

    public int U() {
        return Y;
    }

    public int V() {
        return Z;
    }

    public int W() {
        return aa;
    }

    public String X() {
        return ab;
    }

    public int Y() {
        return ac;
    }

    public int Z() {
        return ad;
    }

    public String a() {
        return aj;
    }

    public int aa() {
        return ae;
    }

    /**
     * Returns the stored list reference itself, so it is null when no array was parsed.
     */
    public List<a_2> ab() {
        return af;
    }

    public int ac() {
        return ag;
    }

    public int ad() {
        return ah;
    }

    public int ae() {
        return ai;
    }

    public float b() {
        return a;
    }

    public float c() {
        return b;
    }

    public void d(float d) {
        this.d = d;
    }

    public float e() {
        return f;
    }

    public float f() {
        return g;
    }

    public float g() {
        return h;
    }

    public float h() {
        return i;
    }

    public float i() {
        return j;
    }

    /**
     * Read by a(JSONObject) during list building, after a(double) has set it from the same JSON
     * object.
     */
    public double j() {
        return k;
    }

    public double k() {
        return l;
    }

    public String l() {
        return o;
    }

    public String m() {
        return p;
    }

    public String n() {
        return q;
    }

    public String o() {
        return r;
    }

    public String p() {
        return t;
    }

    public String q() {
        return u;
    }

    public String r() {
        return v;
    }

    public String s() {
        return w;
    }

    public String t() {
        return x;
    }

    public String u() {
        return y;
    }

    public String v() {
        return z;
    }

    public String w() {
        return A;
    }

    public boolean x() {
        return B;
    }

    public int y() {
        return C;
    }

    public int z() {
        return D;
    }

    /**
     * The name a is overloaded by type: String writes aj, float writes a, double writes k, int
     * writes C, boolean writes e, and List writes af.
     */
    public void a(String aj) {
        this.aj = aj;
    }

    public void b(float b) {
        this.b = b;
    }

    public void c(float c) {
        this.c = c;
    }

    public boolean d() {
        return e;
    }

    public void e(float f) {
        this.f = f;
    }

    public void f(float g) {
        this.g = g;
    }

    public void g(float h) {
        this.h = h;
    }

    public void h(float i) {
        this.i = i;
    }

    public void i(float j) {
        this.j = j;
    }

    public void j(String u) {
        this.u = u;
    }

    public void k(String v) {
        this.v = v;
    }

    public void l(String w) {
        this.w = w;
    }

    public void m(String x) {
        this.x = x;
    }

    public void n(String y) {
        this.y = y;
    }

    public void o(String z) {
        this.z = z;
    }

    public void p(String value) {
        A = value;
    }

    public void q(String value) {
        N = value;
    }

    public void r(String value) {
        S = value;
    }

    public void s(String ab) {
        this.ab = ab;
    }

    public void t(int ah) {
        this.ah = ah;
    }

    public void u(int ai) {
        this.ai = ai;
    }

    public void a(float a) {
        this.a = a;
    }

    public void b(double l) {
        this.l = l;
    }

    public void c(String n) {
        this.n = n;
    }

    public void d(String o) {
        this.o = o;
    }

    public void e(String p) {
        this.p = p;
    }

    public void f(String q) {
        this.q = q;
    }

    public void g(String r) {
        this.r = r;
    }

    public void h(String s) {
        this.s = s;
    }

    public void i(String t) {
        this.t = t;
    }

    public void j(int value) {
        V = value;
    }

    public void k(int value) {
        W = value;
    }

    public void l(int value) {
        X = value;
    }

    public void m(int value) {
        Y = value;
    }

    public void n(int value) {
        Z = value;
    }

    public void o(int aa) {
        this.aa = aa;
    }

    public void p(int ac) {
        this.ac = ac;
    }

    public void q(int ad) {
        this.ad = ad;
    }

    public void r(int ae) {
        this.ae = ae;
    }

    public void s(int ag) {
        this.ag = ag;
    }

    public void a(boolean e) {
        this.e = e;
    }

    public void b(String m) {
        this.m = m;
    }

    public void c(int value) {
        E = value;
    }

    public void d(int value) {
        F = value;
    }

    public void e(int value) {
        G = value;
    }

    public void f(int value) {
        I = value;
    }

    public void g(int value) {
        K = value;
    }

    public void h(int value) {
        M = value;
    }

    public void i(int value) {
        T = value;
    }

    /**
     * Passing NaN here disables the per-entry offset, because NaN > 0.0 is false.
     */
    public void a(double k) {
        this.k = k;
    }

    public void b(boolean value) {
        B = value;
    }

    public void c(double value) {
        H = value;
    }

    public void d(boolean value) {
        L = value;
    }

    public void e(boolean value) {
        O = value;
    }

    public void f(boolean value) {
        P = value;
    }

    public void g(boolean value) {
        Q = value;
    }

    public void h(boolean value) {
        R = value;
    }

    public void i(boolean value) {
        U = value;
    }

    public void a(int value) {
        C = value;
    }

    public void b(int value) {
        D = value;
    }

    public void c(boolean value) {
        J = value;
    }

    /**
     * Stores the reference it receives, so later changes to that list show through ab().
     */
    public void a(List<a_2> af) {
        this.af = af;
    }

    /**
     * Builds the instance field by field in a fixed sequence; the list comes last because each
     * entry reads j(), which must already hold the parsed offset.
     */
    public static f a(JSONObject object) {
        // A null input gives null rather than an empty instance, so callers must check the result.
        if (object == null) {
            return null;
        }
        f config = new f();
        config.b(object.optString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
        config.m(object.optString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
        config.n(object.optString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
        config.c(object.optString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
        config.d(object.optString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
        config.e(object.optString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
        config.f(object.optString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
        config.g(object.optString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
        config.h(object.optString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
        config.i(object.optString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
        config.j(object.optString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
        // These two fall back to a plain literal rather than to a decrypted default like their
        // neighbours.
        config.k(object.optString(StringDecryptor.decrypt(""), ""));
        config.l(object.optString(StringDecryptor.decrypt(""), ""));
        config.o(object.optString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
        config.p(object.optString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
        // No cast here, so the double overload runs and fills k; optDouble without a fallback
        // yields NaN when the key is missing or not numeric.
        config.a(object.optDouble(StringDecryptor.decrypt("")));
        config.b(object.optDouble(StringDecryptor.decrypt("")));
        config.d((float) object.optDouble(StringDecryptor.decrypt(""), 0.0));
        config.c((float) object.optDouble(StringDecryptor.decrypt(""), 0.0));
        // The float cast picks a(float), which fills field a instead of k; removing the cast would
        // change which field is written.
        config.a((float) object.optDouble(StringDecryptor.decrypt(""), 0.0));
        config.b((float) object.optDouble(StringDecryptor.decrypt(""), 0.0));
        // The key is read into a local before use; i is declared here but first used as the loop
        // index below, so it is still 0 when the loop starts.
        String key = StringDecryptor.decrypt("");
        int i = 0;
        config.a(object.optBoolean(key, false));
        config.i((float) object.optDouble(StringDecryptor.decrypt(""), 0.0));
        config.e((float) object.optDouble(StringDecryptor.decrypt(""), 0.0));
        config.f((float) object.optDouble(StringDecryptor.decrypt(""), 0.0));
        config.g((float) object.optDouble(StringDecryptor.decrypt(""), 0.0));
        config.h((float) object.optDouble(StringDecryptor.decrypt(""), 0.0));
        config.b(object.optBoolean(StringDecryptor.decrypt(""), false));
        config.a(object.optInt(StringDecryptor.decrypt(""), 0));
        // Falls back to 1.2 when the key is absent, the only non-zero numeric fallback among the
        // scalar reads.
        config.c(object.optDouble(StringDecryptor.decrypt(""), 1.2));
        config.f(object.optInt(StringDecryptor.decrypt(""), 0));
        config.c(object.optBoolean(StringDecryptor.decrypt(""), false));
        // From here on most reads pass no fallback, so a missing key gives 0, false or an empty
        // string.
        config.g(object.optInt(StringDecryptor.decrypt("")));
        config.d(object.optBoolean(StringDecryptor.decrypt("")));
        config.h(object.optInt(StringDecryptor.decrypt("")));
        config.q(object.optString(StringDecryptor.decrypt("")));
        config.e(object.optBoolean(StringDecryptor.decrypt("")));
        config.f(object.optBoolean(StringDecryptor.decrypt("")));
        config.g(object.optBoolean(StringDecryptor.decrypt("")));
        config.h(object.optBoolean(StringDecryptor.decrypt("")));
        config.r(object.optString(StringDecryptor.decrypt("")));
        config.d(object.optInt(StringDecryptor.decrypt("")));
        config.e(object.optInt(StringDecryptor.decrypt("")));
        config.b(object.optInt(StringDecryptor.decrypt("")));
        config.c(object.optInt(StringDecryptor.decrypt("")));
        // i(int) writes T and the following i(boolean) writes U; the two calls do not overwrite
        // each other.
        config.i(object.optInt(StringDecryptor.decrypt("")));
        config.i(object.optBoolean(StringDecryptor.decrypt("")));
        config.j(object.optInt(StringDecryptor.decrypt("")));
        config.k(object.optInt(StringDecryptor.decrypt("")));
        config.l(object.optInt(StringDecryptor.decrypt("")));
        config.m(object.optInt(StringDecryptor.decrypt("")));
        config.n(object.optInt(StringDecryptor.decrypt("")));
        config.o(object.optInt(StringDecryptor.decrypt("")));
        config.s(object.optString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
        config.p(object.optInt(StringDecryptor.decrypt("")));
        config.r(object.optInt(StringDecryptor.decrypt("")));
        config.q(object.optInt(StringDecryptor.decrypt("")));
        config.a(object.optString(StringDecryptor.decrypt("")));
        config.s(object.optInt(StringDecryptor.decrypt("")));
        config.t(object.optInt(StringDecryptor.decrypt(""), 0));
        // Falls back to 120 when the key is absent.
        config.u(object.optInt(StringDecryptor.decrypt(""), 120));
        // Only the array step is guarded; scalar fields set above stay in place if it throws.
        try {
            // optJSONArray returns null both when the key is missing and when the value is not an
            // array, and either case leaves af null.
            JSONArray array = object.optJSONArray(StringDecryptor.decrypt(""));
            if (array != null) {
                List<a_2> list = new ArrayList<>();
                for (; i < array.length(); i++) {
                    // getJSONObject throws when an element is not an object, which ends the loop
                    // and skips the assignment of the list.
                    JSONObject jsonObject = array.getJSONObject(i);
                    // Each array element gets its own new a_2, so entries share no state.
                    a_2 item = new a_2();
                    item.c(jsonObject.optString(StringDecryptor.decrypt("")));
                    item.a(jsonObject.optDouble(StringDecryptor.decrypt("")));
                    item.b(jsonObject.optDouble(StringDecryptor.decrypt("")));
                    item.c(jsonObject.optDouble(StringDecryptor.decrypt("")));
                    item.d(jsonObject.optString(StringDecryptor.decrypt("")));
                    item.d(jsonObject.optDouble(StringDecryptor.decrypt("")));
                    item.f(jsonObject.optInt(StringDecryptor.decrypt("")));
                    item.e(jsonObject.optString(StringDecryptor.decrypt("")));
                    item.e(jsonObject.optDouble(StringDecryptor.decrypt("")));
                    item.a(jsonObject.optInt(StringDecryptor.decrypt("")));
                    // optLong selects the long overload of a, distinct from the int one on the
                    // line above.
                    item.a(jsonObject.optLong(StringDecryptor.decrypt("")));
                    item.b(jsonObject.optInt(StringDecryptor.decrypt("")));
                    // Falls back to 1 when the key is absent, unlike the other integer reads,
                    // which fall back to 0.
                    item.c(jsonObject.optInt(StringDecryptor.decrypt(""), 1));
                    item.d(jsonObject.optInt(StringDecryptor.decrypt("")));
                    item.e(jsonObject.optInt(StringDecryptor.decrypt("")));
                    item.b(jsonObject.optString(StringDecryptor.decrypt("")));
                    item.a(jsonObject.optString(StringDecryptor.decrypt("")));
                    item.g(jsonObject.optInt(StringDecryptor.decrypt("")));
                    item.h(jsonObject.optInt(StringDecryptor.decrypt("")));
                    // A positive offset of this object is added to each item's value
                    if (config.j() > 0.0) {
                        // Worked case: if j() is 2.5 and item.m() gives 10, item.d receives 12.5
                        // in this second call; a zero, negative or NaN offset skips the call.
                        item.d(item.m() + config.j());
                    }
                    // Entries keep array order.
                    list.add(item);
                }
                // Set only after the whole array has been read, so an empty array yields an empty,
                // non-null list.
                config.a(list);
            }
        } catch (Exception e) {
            // The exception is printed and swallowed; the caller still receives the instance, with
            // af left unset.
            e.printStackTrace();
        }
        // The same instance is returned whether or not the array step succeeded.
        return config;
    }
}
