/*
 * Runs the owner's d() once, after a delay, on a java.util.Timer, taking the mode and delays from
 * config a. Mode a_3.a turns off both public triggers: a() otherwise waits config.c, and b()
 * otherwise fires at once.
 */
package com.ironsource.mediationsdk.adunit.c;

import com.ironsource.mediationsdk.ae;

import java.util.Timer;
import java.util.TimerTask;

public final class c_2 {
    com.ironsource.mediationsdk.adunit.c.b.a_2 a;
    ae b;
    private Timer c;

    public c_2(com.ironsource.mediationsdk.adunit.c.b.a_2 config, ae owner) {
        this.a = config;
        this.b = owner;
    }

    private void c() {
        if (c != null) {
            c.cancel();
            c = null;
        }
    }

    public final void a() {
        com.ironsource.mediationsdk.adunit.c.b.a_2 config = a;
        if (config.a != com.ironsource.mediationsdk.adunit.c.b.a_2.a_3.a) {
            b(config.c);
        }
    }

    public final void b() {
        if (a.a != com.ironsource.mediationsdk.adunit.c.b.a_2.a_3.a) {
            b(0L);
        }
    }

    /**
     * Cancels any pending timer first, so at most one callback is outstanding; d() then runs on
     * the Timer's own thread, not the caller's.
     */
    void b(long delay) {
        c();
        c = new Timer();
        c.schedule(new TimerTask() {
            @Override
            public final void run() {
                b.d();
            }
        }, delay);
    }
}
