// Stand-in for ironSource internal smash listener (not served): what a network instance reports to its manager.
package com.ironsource.mediationsdk.adunit.c.a;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface a_2 {
    void a(com.ironsource.mediationsdk.adunit.d.a.a_2<?> smash);

    void a(IronSourceError error, com.ironsource.mediationsdk.adunit.d.a.a_2<?> smash);

    void b(com.ironsource.mediationsdk.adunit.d.a.a_2<?> smash);

    boolean b();

    String c();

    void c(com.ironsource.mediationsdk.adunit.d.a.a_2<?> smash);

    void d(com.ironsource.mediationsdk.adunit.d.a.a_2<?> smash);

    void e(com.ironsource.mediationsdk.adunit.d.a.a_2<?> smash);
}
