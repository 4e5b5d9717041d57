// Stand-in for myTarget internal r8 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class r8 {
    public android.view.ViewGroup h() {
        return null;
    }
    public void a() {
    }
    public static com.my.target.r8 a(android.view.ViewGroup a0, java.util.List<android.view.View> a1, com.my.target.o0.c_2 a2) {
        return new r8();
    }
    public com.my.target.nativeads.views.IconAdView e() {
        return null;
    }
    public Object c() {
        return null;
    }
    public com.my.target.p6 i() {
        return null;
    }
    public void a(com.my.target.p6 a0) {
    }
    public void b() {
    }
}
