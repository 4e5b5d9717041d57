// Stand-in for myTarget internal c3 (not served): a StatHolder that takes lists of stats and another holder's stats.
package com.my.target;

public class c3 extends com.my.target.StatHolder {
    public void a(java.util.List a0) {
        for (Object stat : a0) {
            addStat((TrackingStat) stat);
        }
    }
    public void a(java.util.ArrayList<com.my.target.a3> a0) {
        stats.addAll(a0);
    }
    // the other holder's stats; a percentage stat gets its time from the duration given, when there is one
    public void a(com.my.target.c3 a0, float a1) {
        for (TrackingStat stat : a0.stats) {
            if (stat instanceof a3 && ((a3) stat).d() >= 0 && a1 > 0) {
                a3 timed = a3.a(stat.url);
                timed.type = stat.type;
                timed.b(a1 * ((a3) stat).d() / 100f);
                stat = timed;
            }
            addStat(stat);
        }
    }
}
