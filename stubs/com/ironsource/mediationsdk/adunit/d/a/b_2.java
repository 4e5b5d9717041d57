// Stand-in for ironSource internal rewarded smash (not served): an interactive smash that can reward.
package com.ironsource.mediationsdk.adunit.d.a;

public class b_2<L> extends a_2<L> {
    public b_2(com.ironsource.mediationsdk.adunit.d.a_2 data) {
        super(data);
    }
}
