// Stand-in for myTarget internal z6 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class z6 {
    private com.my.target.m4.a_2 mediaListener;
    private float timeChanged;
    public void setMediaListener(com.my.target.m4.a_2 a0) {
        this.mediaListener = a0;
    }
    public float getPromoMediaView() {
        return 0f;
    }
    public void c(boolean a0) {
    }
    public void a(int a0) {
    }
    public void d() {
    }
    public android.view.View getView() {
        return null;
    }
    public boolean c() {
        return false;
    }
    public void b() {
    }
    public boolean f() {
        return false;
    }
    public void destroy() {
    }
    public void a(boolean a0) {
    }
    public void a(com.my.target.f2 a0) {
    }
    public void g() {
    }
    public void setTimeChanged(float a0) {
        this.timeChanged = a0;
    }
    public void h() {
    }
    public void a() {
    }
    public void b(boolean a0) {
    }
}
