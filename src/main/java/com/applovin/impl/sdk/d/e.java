/*
 * Mutable counter: byte totals a and b accumulate across calls, d and e count events, and a flag,
 * a status code and the last exception are stored by plain setters. d reads the totals, counts and
 * flag to record them for an ad.
 */
package com.applovin.impl.sdk.d;

import com.beldetec.vpn.StringDecryptor;

public final class e {
    private Exception g;
    private boolean c;
    private long a;
    private long b;
    private long d;
    private long e;
    private int f;

    public void a() {
        this.c = true;
    }

    public void a(int statusCode) {
        this.f = statusCode;
    }

    /**
     * Adds rather than replaces, so repeated calls sum, e.g. 100 then 250 gives c() == 350.
     */
    public void a(long bytes) {
        this.a += bytes;
    }

    public void a(Exception e) {
        this.g = e;
    }

    public void b(long bytes) {
        this.b += bytes;
    }

    public boolean b() {
        return this.c;
    }

    public long c() {
        return this.a;
    }

    public long d() {
        return this.b;
    }

    public void e() {
        this.d++;
    }

    public void f() {
        this.e++;
    }

    public long g() {
        return this.d;
    }

    public long h() {
        return this.e;
    }

    public Exception i() {
        return this.g;
    }

    public int j() {
        return this.f;
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt("") + this.a + StringDecryptor.decrypt("") + this.b + StringDecryptor.decrypt("") + this.c + StringDecryptor.decrypt("") + this.d + StringDecryptor.decrypt("") + this.e + '}';
    }
}
