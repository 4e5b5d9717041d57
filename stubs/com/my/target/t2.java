// Stand-in for myTarget internal t2 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class t2 {
    public com.my.target.b2 c() {
        return null;
    }
    public com.my.target.m2 b() {
        return null;
    }
}
