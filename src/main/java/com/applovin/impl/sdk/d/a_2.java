/*
 * Immutable holder of a URL, a method name, an optional header map and a cacheable flag, read back
 * through a() to d() in that order and printed by toString.
 */
package com.applovin.impl.sdk.d;

import com.beldetec.vpn.StringDecryptor;

import java.util.Map;

public class a_2 {
    private final boolean d;
    private final Map<String, String> c;
    private final String b;
    private final String a;

    /**
     * No headers and not cacheable, so c() returns null for objects built this way.
     */
    public a_2(String url, String method) {
        this(url, method, null, false);
    }

    public a_2(String url, String method, Map<String, String> headers, boolean cacheable) {
        this.a = url;
        this.b = method;
        // The map is kept by reference, so later changes made by the caller show through c().
        this.c = headers;
        this.d = cacheable;
    }

    public String a() {
        return this.a;
    }

    public String b() {
        return this.b;
    }

    public Map<String, String> c() {
        return this.c;
    }

    public boolean d() {
        return this.d;
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt("") + this.a + '\'' + StringDecryptor.decrypt("") + this.b + '\'' + StringDecryptor.decrypt("") + this.c + '\'' + StringDecryptor.decrypt("") + this.d + '\'' + '}';
    }
}
