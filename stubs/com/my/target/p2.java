// Stand-in for myTarget internal p2 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class p2 {
    public static com.my.target.p2 a(String a0, String a1, String a2) {
        return new p2();
    }
    public static com.my.target.p2 a(String a0) {
        return new p2();
    }
}
