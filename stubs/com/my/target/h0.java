// Stand-in for myTarget internal h0 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class h0 {
    public static com.my.target.h0 a(java.util.List<com.my.target.p1.a_2> a0) {
        return new h0();
    }
    public void a(com.my.target.g0.b_2 a0) {
    }
    public boolean c() {
        return false;
    }
    public void a(android.content.Context a0) {
    }
}
