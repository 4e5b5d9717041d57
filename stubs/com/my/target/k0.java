// Stand-in for myTarget internal k0 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class k0 {
    public void a(android.view.ViewGroup a0) {
    }
    public static com.my.target.k0 b(Object a0) {
        return new k0();
    }
    public void a(android.view.ViewGroup a0, Object a1, com.my.target.o0.b_2 a2, int a3) {
    }
}
