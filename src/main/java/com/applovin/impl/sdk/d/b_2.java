/*
 * Defines a closed set of named statistic keys, each with a name and a label, all created in the
 * static initializer through the factory a. The factory rejects an empty name, an empty label, and
 * any name already registered in G. The public constants are the keys that d passes with its
 * recorded values. Because registration runs during class initialization, a duplicate or empty
 * entry throws there and the class fails to initialize.
 */
package com.applovin.impl.sdk.d;

import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;

import java.util.HashSet;
import java.util.Set;

public class b_2 {
    /**
     * Initial capacity 32 is only a hint; the set grows to hold all 37 names registered below.
     */
    private static final Set<String> G = new HashSet<>(32);
    public static final b_2 A;
    public static final b_2 f;
    public static final b_2 e;
    public static final b_2 i;
    public static final b_2 j;
    public static final b_2 n;
    public static final b_2 l;
    public static final b_2 w;
    public static final b_2 m;
    public static final b_2 v;
    public static final b_2 c;
    public static final b_2 d;
    public static final b_2 t;
    public static final b_2 o;
    public static final b_2 C;
    public static final b_2 b;
    public static final b_2 x;
    public static final b_2 u;
    public static final b_2 z;
    public static final b_2 k;
    public static final b_2 a;
    public static final b_2 y;
    public static final b_2 h;
    public static final b_2 g;
    public static final b_2 s;
    public static final b_2 r;
    public static final b_2 B;
    public static final b_2 q;
    public static final b_2 D;
    public static final b_2 p;
    /**
     * E is the name checked for uniqueness and F the label; neither has a getter here.
     */
    private final String E;
    private final String F;

    static {
        // These seven results are discarded; the calls only reserve their names in G, so any later
        // entry reusing one of them throws.
        a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        b = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        c = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        d = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        e = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        f = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        g = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        h = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        i = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        j = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        k = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        l = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        m = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        n = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        o = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        p = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        q = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        r = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        s = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        t = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        u = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        v = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        w = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        x = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        y = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        z = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        A = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        B = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        C = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        D = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    }

    /**
     * Private, so every instance has passed the checks in a.
     */
    private b_2(String key, String label) {
        this.E = key;
        this.F = label;
    }

    /**
     * Checks run in order: empty name, duplicate name, empty label. A name is added to G only
     * after all three pass, so a rejected entry reserves nothing.
     */
    private static b_2 a(String name, String label) {
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        } else if (G.contains(name)) {
            throw new IllegalArgumentException(StringDecryptor.decrypt("") + name);
        } else if (TextUtils.isEmpty(label)) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        } else {
            G.add(name);
            return new b_2(name, label);
        }
    }
}
