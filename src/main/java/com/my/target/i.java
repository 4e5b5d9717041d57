/*
 * Builds a loader for s2 results on top of b_2, either from a prefilled list of q1 items or
 * through the superclass's usual load path. Each call to b(...) hands a rerun Runnable to the v8
 * instance made from the timeout in milliseconds; when that runnable runs, it passes h to g.b and
 * calls a(...) again with a fixed string.
 */
package com.my.target;

import android.content.Context;

import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

public final class i extends com.my.target.b_2<s2> {
    /**
     * When non-null, a(l3, Context) builds the result from these items instead of calling the
     * superclass.
     */
    public final List<q1> f;
    public final v8 g;
    // Fired by the timer to load again.
    public Runnable h;

    public i(com.my.target.a_2 adSlot, l3.a_2 requestParams, int cacheTimeoutSeconds) {
        this(null, adSlot, requestParams, cacheTimeoutSeconds);
    }

    public i(List<q1> items, com.my.target.a_2 adSlot, l3.a_2 requestParams, int cacheTimeoutSeconds) {
        super(new b_2(), adSlot, requestParams);
        this.f = items;
        // Seconds become milliseconds in int arithmetic, so values above 2,147,483 seconds
        // overflow.
        g = v8.a(cacheTimeoutSeconds * 1000);
    }

    public static com.my.target.b_2<s2> a(com.my.target.a_2 adSlot, l3.a_2 requestParams, int cacheTimeoutSeconds) {
        return new i(adSlot, requestParams, cacheTimeoutSeconds);
    }

    public static com.my.target.b_2<s2> a(q1 item, com.my.target.a_2 adSlot, l3.a_2 requestParams, int cacheTimeoutSeconds) {
        ArrayList<q1> list = new ArrayList<>();
        list.add(item);
        return new i(list, adSlot, requestParams, cacheTimeoutSeconds);
    }

    public static com.my.target.b_2<s2> a(List<q1> items, com.my.target.a_2 adSlot, l3.a_2 requestParams, int cacheTimeoutSeconds) {
        return new i(items, adSlot, requestParams, cacheTimeoutSeconds);
    }

    @Override
    public com.my.target.b_2<s2> b(l3 adRequest, Context context) {
        // Created only once and then reused, so later calls pass the same Runnable, which keeps
        // the first request and context.
        if (h == null) {
            h = () -> c(adRequest, context);
        }
        g.a(h);
        return super.b(adRequest, context);
    }

    private void c(l3 adRequest, Context context) {
        // h is passed to g.b before the reload starts.
        g.b(h);
        a(null, StringDecryptor.decrypt(""), adRequest, context);
    }

    @Override
    public s2 a(l3 adRequest, Context context) {
        if (f != null) {
            e3 requestor = e3.d();
            // The items are combined with a.d() and e3.d(), then the result goes through a(result,
            // context).
            s2 result = a(f, null, a.d(), requestor, adRequest, context);
            return a(result, context);
        }
        return super.a(adRequest, context);
    }

    public static class b_2 implements com.my.target.b_2.a_2<s2> {
        @Override
        public e a() {
            return e.a();
        }

        @Override
        public boolean b() {
            return true;
        }

        @Override
        public d<s2> c() {
            return k.a();
        }

        @Override
        public com.my.target.c_2<s2> d() {
            return j.a();
        }
    }

    public interface c_2 extends com.my.target.b_2.b_3<s2> {
    }
}
