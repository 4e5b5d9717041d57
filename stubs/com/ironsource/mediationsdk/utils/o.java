// Stand-in for ironSource internal priority settings (not served): no server priorities are known, so a priority stays as given.
package com.ironsource.mediationsdk.utils;

public class o {
    private static final o instance = new o();

    public static o a() {
        return instance;
    }

    // Notes that an ad of the unit was shown; nothing depends on it here.
    public void a(com.ironsource.mediationsdk.IronSource.AD_UNIT adUnit) {
    }

    public int b(int priority) {
        return priority;
    }
}
