// Stand-in for the AppLovin SDK record of mediated ads loaded (not served): keeps the last one.
package com.applovin.impl.mediation;

public class MediatedAdRegistry {
    private com.applovin.impl.mediation.a.a_2 last;

    public synchronized void a(com.applovin.impl.mediation.a.a_2 ad) {
        last = ad;
    }
}
