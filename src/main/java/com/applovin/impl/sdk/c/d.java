/*
 * Defines named, typed keys. Each constant pairs a decoded name with the Class its value is
 * expected to have, and the accessors return both unchanged. Unlike the keys in a_2, these keys
 * carry no default value, only a type. Both fields are final, so an instance never changes after
 * construction.
 */
package com.applovin.impl.sdk.c;

import com.beldetec.vpn.StringDecryptor;

import java.util.HashSet;

public class d<T> {
    public static final d<String> a = new d<>(StringDecryptor.decrypt(""), String.class);
    public static final d<Boolean> b = new d<>(StringDecryptor.decrypt(""), Boolean.class);
    public static final d<String> c = new d<>(StringDecryptor.decrypt(""), String.class);
    public static final d<Long> d = new d<>(StringDecryptor.decrypt(""), Long.class);
    public static final d<String> e = new d<>(StringDecryptor.decrypt(""), String.class);
    public static final d<String> f = new d<>(StringDecryptor.decrypt(""), String.class);
    public static final d<String> g = new d<>(StringDecryptor.decrypt(""), String.class);
    public static final d<String> h = new d<>(StringDecryptor.decrypt(""), String.class);
    public static final d<String> i = new d<>(StringDecryptor.decrypt(""), String.class);
    public static final d<String> j = new d<>(StringDecryptor.decrypt(""), String.class);
    public static final d<Boolean> k = new d<>(StringDecryptor.decrypt(""), Boolean.class);
    public static final d<Boolean> l = new d<>(StringDecryptor.decrypt(""), Boolean.class);
    public static final d<Boolean> m = new d<>(StringDecryptor.decrypt(""), Boolean.class);
    public static final d<String> n = new d<>(StringDecryptor.decrypt(""), String.class);
    /**
     * Typed as Object, so callers get no narrower value type from this key.
     */
    public static final d<?> o = new d<>(StringDecryptor.decrypt(""), Object.class);
    /**
     * Uses the raw HashSet class, as r and u also do, so the element type is not checked.
     */
    public static final d<HashSet> p = new d<>(StringDecryptor.decrypt(""), HashSet.class);
    public static final d<String> q = new d<>(StringDecryptor.decrypt(""), String.class);
    public static final d<HashSet> r = new d<>(StringDecryptor.decrypt(""), HashSet.class);
    public static final d<String> s = new d<>(StringDecryptor.decrypt(""), String.class);
    public static final d<String> t = new d<>(StringDecryptor.decrypt(""), String.class);
    public static final d<HashSet> u = new d<>(StringDecryptor.decrypt(""), HashSet.class);
    public static final d<Integer> v = new d<>(StringDecryptor.decrypt(""), Integer.class);
    public static final d<Boolean> w = new d<>(StringDecryptor.decrypt(""), Boolean.class);
    public static final d<String> x = new d<>(StringDecryptor.decrypt(""), String.class);
    public static final d<String> y = new d<>(StringDecryptor.decrypt(""), String.class);
    public static final d<String> z = new d<>(StringDecryptor.decrypt(""), String.class);
    public static final d<String> A = new d<>(StringDecryptor.decrypt(""), String.class);
    public static final d<String> B = new d<>(StringDecryptor.decrypt(""), String.class);
    public static final d<Boolean> C = new d<>(StringDecryptor.decrypt(""), Boolean.class);

    /**
     * The key name, returned by a().
     */
    private final String D;
    /**
     * The expected value class, returned by b().
     */
    private final Class<T> E;

    /**
     * Stores both arguments as given; neither is checked for null.
     */
    public d(String name, Class<T> type) {
        this.D = name;
        this.E = type;
    }

    public String a() {
        return D;
    }

    public Class<T> b() {
        return E;
    }

    @Override
    public String toString() {
        // Builds the text from decoded fragments: the name followed by a quote character, then the
        // type and a closing brace.
        return StringDecryptor.decrypt("") + D + '\'' + StringDecryptor.decrypt("") + E + '}';
    }
}
