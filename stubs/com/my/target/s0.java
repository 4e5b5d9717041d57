// Stand-in for myTarget internal s0 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public interface s0 {
    void a(com.my.target.ads.MyTargetView.AdSize a0);
    void a(com.my.target.k1.a_2 a0);
    void i();
    void a();
    void b();
    void f();
    void e();
    void destroy();
    void a(com.my.target.s0.a_2 a0);
    float d();
    String c();
    public static interface a_2 {
        void onNoAd(String a0);
        void onLoad();
        void onClick();
        void d();
        void a();
        void b();
        void c();
    }
}
