// Stand-in for ironSource internal event tracker base (not served): keeps the events whose ids the tracker registered, until they are sent.
package com.ironsource.mediationsdk.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public abstract class b_2 {
    protected String I = "";
    protected String J = "";
    protected int H_2;
    protected Set<Integer> K = new HashSet<>();
    com.ironsource.b.a_2 q;
    ArrayList<c_2> s = new ArrayList<>();
    int t;

    protected void c() {
        K = new HashSet<>();
        s = new ArrayList<>();
        l();
    }

    public void a(Context context) {
        q = com.ironsource.b.a_2.a(context, J, 1);
    }

    // Keeps an event when its id is registered (or the tracker registers none) and the tracker does not drop it.
    public synchronized boolean b(c_2 event) {
        if (event == null || t(event) || u(event)) {
            return false;
        }
        if (!K.isEmpty() && !K.contains(event.a()) && !p(event)) {
            return false;
        }
        s.add(event);
        t++;
        return true;
    }

    public synchronized ArrayList<c_2> d() {
        return new ArrayList<>(s);
    }

    protected abstract void l();

    protected abstract String o(int id);

    protected abstract boolean n(c_2 event);

    protected abstract boolean p(c_2 event);

    protected abstract int r(c_2 event);

    protected boolean t(c_2 event) {
        return false;
    }

    protected void g(ArrayList<c_2> events) {
        if (events != null) {
            s.addAll(events);
        }
    }

    protected boolean u(c_2 event) {
        return false;
    }

    // Delivery type of an event id; every id is delivered the regular way here.
    static int q(int eventId) {
        return a_2.b.g;
    }

    enum a_2 {
        b(0),
        e(1);

        final int g;

        a_2(int g) {
            this.g = g;
        }
    }

    // Stand-in for ironSource internal tracker task (not served): the tracker a b_2$c$a task works on.
    static final class c {
        final b_2 this$0;

        c(b_2 tracker) {
            this.this$0 = tracker;
        }
    }
}
