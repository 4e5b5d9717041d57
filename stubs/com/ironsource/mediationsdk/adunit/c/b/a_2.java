// Stand-in for ironSource internal reload config (not served): reload mode and the two reload delays.
package com.ironsource.mediationsdk.adunit.c.b;

public class a_2 {
    public final a_3 a;
    public final long b;
    public final long c;

    public a_2(a_3 mode, long retryDelay, long reloadDelay) {
        this.a = mode;
        this.b = retryDelay;
        this.c = reloadDelay;
    }

    // a: no automatic reload; c: reload after a failed load; d: reload after each show.
    public enum a_3 {
        a,
        c,
        d
    }
}
