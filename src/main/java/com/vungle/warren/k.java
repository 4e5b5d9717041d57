/*
 * Forwards each of the three b_2.j callbacks to the wrapped delegate on the given executor, so the
 * calling thread only queues the work. A null delegate turns every call into a no-op without
 * touching the executor. Arguments are captured as final locals and passed on unchanged.
 */
package com.vungle.warren;

import java.util.concurrent.ExecutorService;

/**
 * A proxy to assist with Callbacks asynchronously. It wraps delegate object and executes
 * callback works asynchronously(on a different Executor).
 */
class k implements b_2.j {
    private final b_2.j a;
    private final ExecutorService b;
    public k(ExecutorService executor, b_2.j delegate) {
        this.a = delegate;
        this.b = executor;
    }

    @Override
    public void a(final AdRequest2 adRequest, final com.vungle.warren.i0.l placement, final com.vungle.warren.i0.c_2 advertisement) {
        // The null check runs on the caller's thread. Because a is final, it cannot become null
        // before the queued task runs.
        if (a == null) return;
        b.execute(new Runnable() {
            @Override
            public void run() {
                k.this.a.a(adRequest, placement, advertisement);
            }
        });
    }

    @Override
    public void b(final AdRequest2 adRequest, final String placementId) {
        if (a == null) return;
        b.execute(new Runnable() {
            @Override
            public void run() {
                k.this.a.b(adRequest, placementId);
            }
        });
    }

    @Override
    public void c(final com.vungle.warren.error.a_2 exception, final AdRequest2 adRequest, final String placementId) {
        if (a == null) return;
        b.execute(new Runnable() {
            @Override
            public void run() {
                k.this.a.c(exception, adRequest, placementId);
            }
        });
    }
}
