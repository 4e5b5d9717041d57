// Stand-in for myTarget internal j1 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class j1 {
    public static com.my.target.s0 a(com.my.target.ads.MyTargetView a0, com.my.target.l2 a1, com.my.target.l3.a_2 a2) {
        return null;
    }
}
