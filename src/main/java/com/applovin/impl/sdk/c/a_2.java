/*
 * Declares a fixed table of typed setting keys with their fallback values. Each key is a public
 * static constant built through b_2.a from a decoded name and a default. The constants are created
 * once, when the class is initialised, and c_2 loads this class by name in its constructor before
 * it reads stored values. Defaults built with TimeUnit are in milliseconds, while the plain
 * numeric defaults carry no conversion.
 */
package com.applovin.impl.sdk.c;

import com.beldetec.vpn.StringDecryptor;

import java.util.concurrent.TimeUnit;

public class a_2<T> extends b_2<T> {
    public static final b_2<String> a = b_2.a(StringDecryptor.decrypt(""), "");
    /**
     * TimeUnit.SECONDS.toMillis(5L) gives 5000, so this default is five seconds in milliseconds;
     * every other toMillis default in this class follows the same rule.
     */
    public static final b_2<Long> b = b_2.a(StringDecryptor.decrypt(""), TimeUnit.SECONDS.toMillis(5L));
    public static final b_2<String> c = b_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    public static final b_2<String> d = b_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    public static final b_2<Long> e = b_2.a(StringDecryptor.decrypt(""), TimeUnit.SECONDS.toMillis(2L));
    public static final b_2<Long> f = b_2.a(StringDecryptor.decrypt(""), TimeUnit.SECONDS.toMillis(5L));
    public static final b_2<Long> g = b_2.a(StringDecryptor.decrypt(""), TimeUnit.SECONDS.toMillis(7L));
    public static final b_2<Boolean> h = b_2.a(StringDecryptor.decrypt(""), true);
    public static final b_2<String> i = b_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    public static final b_2<Boolean> j = b_2.a(StringDecryptor.decrypt(""), false);
    public static final b_2<Long> k = b_2.a(StringDecryptor.decrypt(""), TimeUnit.SECONDS.toMillis(30L));
    public static final b_2<Long> l = b_2.a(StringDecryptor.decrypt(""), TimeUnit.SECONDS.toMillis(10L));
    public static final b_2<Long> m = b_2.a(StringDecryptor.decrypt(""), TimeUnit.SECONDS.toMillis(30L));
    public static final b_2<Long> n = b_2.a(StringDecryptor.decrypt(""), TimeUnit.SECONDS.toMillis(30L));
    public static final b_2<String> o = b_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    /**
     * A zero default with no conversion, so its unit depends only on how readers use it.
     */
    public static final b_2<Long> p = b_2.a(StringDecryptor.decrypt(""), 0L);
    public static final b_2<Boolean> q = b_2.a(StringDecryptor.decrypt(""), true);
    public static final b_2<Boolean> r = b_2.a(StringDecryptor.decrypt(""), true);
    public static final b_2<Boolean> s = b_2.a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> t = b_2.a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> u = b_2.a(StringDecryptor.decrypt(""), false);
    /**
     * The values 600, 500 and 502 here and below are raw numbers, not passed through TimeUnit,
     * unlike the millisecond defaults above.
     */
    public static final b_2<Long> v = b_2.a(StringDecryptor.decrypt(""), 600L);
    public static final b_2<Long> w = b_2.a(StringDecryptor.decrypt(""), 500L);
    public static final b_2<Integer> x = b_2.a(StringDecryptor.decrypt(""), 5);
    public static final b_2<Long> y = b_2.a(StringDecryptor.decrypt(""), 502L);
    public static final b_2<Boolean> z = b_2.a(StringDecryptor.decrypt(""), true);
    public static final b_2<Boolean> A = b_2.a(StringDecryptor.decrypt(""), true);
    public static final b_2<Boolean> B = b_2.a(StringDecryptor.decrypt(""), false);
    /**
     * TimeUnit.HOURS.toMillis(4L) is 4 × 3,600,000 = 14,400,000 ms.
     */
    public static final b_2<Long> C = b_2.a(StringDecryptor.decrypt(""), TimeUnit.HOURS.toMillis(4L));
    public static final b_2<Boolean> D = b_2.a(StringDecryptor.decrypt(""), false);
    /**
     * A negative default, as on F and M, so readers must handle -1 as a possible value.
     */
    public static final b_2<Long> E = b_2.a(StringDecryptor.decrypt(""), -1L);
    public static final b_2<Long> F = b_2.a(StringDecryptor.decrypt(""), -1L);
    public static final b_2<Boolean> G = b_2.a(StringDecryptor.decrypt(""), false);
    public static final b_2<Long> H = b_2.a(StringDecryptor.decrypt(""), TimeUnit.SECONDS.toMillis(1L));
    public static final b_2<Boolean> I = b_2.a(StringDecryptor.decrypt(""), false);
    public static final b_2<Integer> J = b_2.a(StringDecryptor.decrypt(""), 2);
    /**
     * The empty-string defaults on K and L are literals and are not passed through
     * StringDecryptor.
     */
    public static final b_2<String> K = b_2.a(StringDecryptor.decrypt(""), "");
    public static final b_2<String> L = b_2.a(StringDecryptor.decrypt(""), "");
    public static final b_2<Integer> M = b_2.a(StringDecryptor.decrypt(""), -1);
    public static final b_2<String> N = b_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    public static final b_2<Boolean> O = b_2.a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> P = b_2.a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> Q = b_2.a(StringDecryptor.decrypt(""), true);
    public static final b_2<Boolean> R = b_2.a(StringDecryptor.decrypt(""), true);
    public static final b_2<Boolean> S = b_2.a(StringDecryptor.decrypt(""), true);
    public static final b_2<Boolean> T = b_2.a(StringDecryptor.decrypt(""), false);
    public static final b_2<Boolean> U = b_2.a(StringDecryptor.decrypt(""), false);

    /**
     * Hands null for both arguments to the b_2 constructor; the class's content is its static
     * constants.
     */
    protected a_2() {
        super(null, null);
    }
}
