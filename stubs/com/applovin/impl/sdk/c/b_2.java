// Stand-in for AppLovin SDK internal settings key registry b_2 (not served): a named key with its default value;
// every key made is kept in one list (names may repeat: hidden names are all empty here).
package com.applovin.impl.sdk.c;

import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class b_2<T> implements Comparable {
    private static final List<b_2<?>> all = new ArrayList<>();

    public static final b_2<Long> aA = a(StringDecryptor.decrypt(""), 0L);
    public static final b_2<Long> cD = a(StringDecryptor.decrypt(""), 0L);
    public static final b_2<Long> cn = a(StringDecryptor.decrypt(""), 0L);
    public static final b_2<Long> cz = a(StringDecryptor.decrypt(""), 0L);
    public static final b_2<Long> et = a(StringDecryptor.decrypt(""), 0L);
    public static final b_2<Boolean> aa = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> aq = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> az = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> bj = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> bo = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> cG = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> cV = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> cW = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> co = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> cq = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> cr = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> cs = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> cu = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> dG = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> dJ = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> dU = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> df = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> dg = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> dr = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> dt = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> du = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> dv = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> dw = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> dx = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> dy = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> eB = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> eD = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> eH = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> eK = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> eN = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> eO = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> eQ = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> eq = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> ew = a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> ey = a(StringDecryptor.decrypt(""), false);
    public static final b_2<String> aP = a(StringDecryptor.decrypt(""), "");
    public static final b_2<String> aQ = a(StringDecryptor.decrypt(""), "");
    public static final b_2<String> aR = a(StringDecryptor.decrypt(""), "");
    public static final b_2<String> aS = a(StringDecryptor.decrypt(""), "");
    public static final b_2<String> aT = a(StringDecryptor.decrypt(""), "");
    public static final b_2<String> aU = a(StringDecryptor.decrypt(""), "");
    public static final b_2<String> aV = a(StringDecryptor.decrypt(""), "");
    public static final b_2<String> aY = a(StringDecryptor.decrypt(""), "");
    public static final b_2<String> aZ = a(StringDecryptor.decrypt(""), "");
    public static final b_2<String> ar = a(StringDecryptor.decrypt(""), "");
    public static final b_2<String> bn = a(StringDecryptor.decrypt(""), "");
    public static final b_2<String> cb = a(StringDecryptor.decrypt(""), "");
    public static final b_2<String> cc = a(StringDecryptor.decrypt(""), "");
    public static final b_2<String> cd = a(StringDecryptor.decrypt(""), "");
    public static final b_2<String> dA = a(StringDecryptor.decrypt(""), "");
    public static final b_2<String> de = a(StringDecryptor.decrypt(""), "");
    public static final b_2<String> es = a(StringDecryptor.decrypt(""), "");
    public static final b_2<String> ae = a(StringDecryptor.decrypt(""), "");
    public static final b_2<Integer> aM = a(StringDecryptor.decrypt(""), 0);
    public static final b_2<Integer> bt = a(StringDecryptor.decrypt(""), 0);
    public static final b_2<Integer> bu = a(StringDecryptor.decrypt(""), 0);
    public static final b_2<Integer> cB = a(StringDecryptor.decrypt(""), 0);
    public static final b_2<Integer> cC = a(StringDecryptor.decrypt(""), 0);
    public static final b_2<Integer> cT = a(StringDecryptor.decrypt(""), 0);
    public static final b_2<Integer> cU = a(StringDecryptor.decrypt(""), 0);
    public static final b_2<Integer> cZ = a(StringDecryptor.decrypt(""), 0);
    public static final b_2<Integer> cw = a(StringDecryptor.decrypt(""), 0);
    public static final b_2<Integer> cx = a(StringDecryptor.decrypt(""), 0);
    public static final b_2<Integer> cy = a(StringDecryptor.decrypt(""), 0);
    public static final b_2<Integer> da = a(StringDecryptor.decrypt(""), 0);
    public static final b_2<Integer> dd = a(StringDecryptor.decrypt(""), 0);
    public static final b_2<Integer> dl = a(StringDecryptor.decrypt(""), 0);
    public static final b_2<Integer> ei = a(StringDecryptor.decrypt(""), 0);
    public static final b_2<Integer> ej = a(StringDecryptor.decrypt(""), 0);
    public static final b_2<Integer> eo = a(StringDecryptor.decrypt(""), 0);
    public static final b_2<Integer> ep = a(StringDecryptor.decrypt(""), 0);

    private final String name;
    private final T defaultValue;

    public b_2(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    protected static <T> b_2<T> a(String name, T defaultValue) {
        if (defaultValue == null) {
            throw new IllegalArgumentException("No default value specified");
        }
        b_2<T> key = new b_2<>(name, defaultValue);
        synchronized (all) {
            all.add(key);
        }
        return key;
    }

    public static Collection<b_2<?>> c() {
        synchronized (all) {
            return Collections.unmodifiableList(new ArrayList<>(all));
        }
    }

    public String a() {
        return name;
    }

    public T b() {
        return defaultValue;
    }

    @SuppressWarnings("unchecked")
    public T a(Object value) {
        return (T) value;
    }

    @Override
    public int compareTo(Object other) {
        if (!(other instanceof b_2)) return 0;
        return name.compareTo(((b_2<?>) other).a());
    }
}
