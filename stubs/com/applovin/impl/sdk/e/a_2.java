// Stand-in for AppLovin SDK internal Task a_2 (not served): a named Runnable that carries the SDK core and logs under its name.
package com.applovin.impl.sdk.e;

import android.content.Context;

import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.w;

public abstract class a_2 implements Runnable {
    private final String a;
    protected final n b;
    private final w c;
    private final Context d;
    private final boolean e;

    public a_2(String name, n sdk) {
        this(name, sdk, false);
    }

    public a_2(String name, n sdk, boolean isRepeating) {
        this.a = name;
        this.b = sdk;
        this.c = sdk != null ? sdk.A() : new w();
        this.d = sdk != null ? sdk.L() : null;
        this.e = isRepeating;
    }

    protected n d() {
        return b;
    }

    public String e() {
        return a;
    }

    protected Context f() {
        return d;
    }

    public boolean g() {
        return e;
    }

    protected void a(String message) {
        c.d(a, message);
    }

    protected void a(String message, Throwable th) {
        c.b(a, message, th);
    }

    protected void b(String message) {
        w.c(a, message);
    }

    protected void c(String message) {
        c.e(a, message);
    }

    protected void d(String message) {
        c.d(a, message);
    }
}
