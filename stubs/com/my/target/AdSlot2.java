// Stand-in for myTarget internal AdSlot2 (not served): an ad slot; nothing sets its format, mediation or banner count.
// The same slot as a_2, whose members the obfuscated parsers (w3, i4, q3) call.
package com.my.target;

public class AdSlot2 extends com.my.target.a_2 {
    public boolean isMediationEnabled() {
        return false;
    }
    public int getBannersCount() {
        return 0;
    }
}
