// Stand-in for myTarget internal z0 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public abstract class z0<T extends com.my.target.mediation.MediationAdapter> {
    public com.my.target.a_2 a;
    public T d;
    public z0(com.my.target.m2 a0, com.my.target.a_2 a1, com.my.target.l3.a_2 a2) {
    }
    public void a(com.my.target.n2 a0, boolean a1) {
    }
    public void b(android.content.Context a0) {
    }
    public android.content.Context l() {
        return null;
    }
    public abstract boolean a(com.my.target.mediation.MediationAdapter a0);
    public abstract void j();
    public abstract T k();
    public abstract void a(T a0, com.my.target.n2 a1, android.content.Context a2);
    public void a(com.my.target.ads.MyTargetView.AdSize a0) {
    }
    public void a(com.my.target.k1.a_2 a0) {
    }
    public void i() {
    }
    public void a() {
    }
    public void b() {
    }
    public void f() {
    }
    public void e() {
    }
    public void destroy() {
    }
    public void a(com.my.target.s0.a_2 a0) {
    }
    public float d() {
        return 0f;
    }
    public String c() {
        return null;
    }
    public static class a_2 {
        public static com.my.target.z0.a_2 a(Object a0, Object a1, String a2, int a3, int a4, com.my.target.common.MyTargetPrivacy a5) {
            return new a_2();
        }
    }
}
