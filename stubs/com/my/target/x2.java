// Stand-in for myTarget internal x2 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class x2 extends com.my.target.q2 {
    public boolean d() {
        return false;
    }
    public com.my.target.l2 c() {
        return null;
    }
    public com.my.target.m2 b() {
        return null;
    }
}
