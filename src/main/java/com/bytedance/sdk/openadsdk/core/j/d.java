/*
 * Holds a process-wide switch with state 1 or 2, starting at 1, that c_2 sets from signed reply
 * headers. a() reports whether the state is 1; a(int) ignores other values and acts only on a
 * change: back to 1 calls o.b(), to 2 calls b() on each non-null component from o.c(), o.e(),
 * o.d(), o.g() and o.i().
 */
package com.bytedance.sdk.openadsdk.core.j;

import android.util.Log;

import com.bytedance.sdk.openadsdk.core.o;
import com.beldetec.vpn.StringDecryptor;

import java.util.concurrent.atomic.AtomicInteger;

public class d {
    private static AtomicInteger a = new AtomicInteger(1);

    public static boolean a() {
        return a.get() == 1;
    }

    /**
     * The first try block covers three components, so a throw in one skips the rest of that block;
     * o.g() and o.i() have their own blocks and run regardless.
     */
    protected static void a(int s) {
        if (s == 1 || s == 2) {
            boolean toUpdate = false;
            try {
                int curState = a.get();
                if (curState != s) {
                    toUpdate = true;
                    a.set(s);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (toUpdate) {
                Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + a());
                if (a()) {
                    o.b();
                } else {
                    try {
                        if (o.c() != null) {
                            o.c().b();
                        }

                        if (o.e() != null) {
                            o.e().b();
                        }

                        if (o.d() != null) {
                            o.d().b();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    try {
                        if (o.g() != null) {
                            o.g().b();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    try {
                        if (o.i() != null) {
                            o.i().b();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }
}
