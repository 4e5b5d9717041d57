// Stand-in for myTarget internal b_2 (not served): base of an ad loader; with no ad server every load ends with no ad.
package com.my.target;

import android.content.Context;

import java.util.List;

public abstract class b_2<T> {

    public interface a_2<T> {
        e a();

        boolean b();

        d<T> c();

        com.my.target.c_2<T> d();
    }

    public interface b_3<T> {
    }

    public final a_2<T> a;
    public final com.my.target.a_2 b;
    public final l3.a_2 c;

    public b_2(a_2<T> factory, com.my.target.a_2 adSlot, l3.a_2 requestParams) {
        this.a = factory;
        this.b = adSlot;
        this.c = requestParams;
    }

    public b_2<T> b(l3 adRequest, Context context) {
        a(adRequest, context);
        return this;
    }

    // no ad server: nothing is loaded
    public T a(l3 adRequest, Context context) {
        a(null, "", adRequest, context);
        return null;
    }

    public T a(List<q1> items, T result, com.my.target.c_2<T> parser, e3 requestor, l3 adRequest, Context context) {
        return result;
    }

    public T a(T result, Context context) {
        return result;
    }

    public void a(T result, String error, l3 adRequest, Context context) {
    }
}
