// Stand-in for myTarget internal v1 (not served): a promo banner's style settings; keeps what is set on it.
package com.my.target;

public class v1 {
    private int c;
    private int e;
    private int d;
    private int a;
    private int h;
    private int i;
    private int f;
    private int g;
    private int b;
    private float opacity;
    private com.my.target.common.models.ImageData icon;
    public int d() {
        return c;
    }
    public void c(int a0) {
        this.c = a0;
    }
    public int f() {
        return e;
    }
    public void e(int a0) {
        this.e = a0;
    }
    public int e() {
        return d;
    }
    public void d(int a0) {
        this.d = a0;
    }
    public int a() {
        return a;
    }
    public void a(int a0) {
        this.a = a0;
    }
    public int j() {
        return h;
    }
    public void h(int a0) {
        this.h = a0;
    }
    public void i(int a0) {
        this.i = a0;
    }
    public int g() {
        return f;
    }
    public void f(int a0) {
        this.f = a0;
    }
    public int h() {
        return g;
    }
    public void g(int a0) {
        this.g = a0;
    }
    public int b() {
        return b;
    }
    public void b(int a0) {
        this.b = a0;
    }
    public float c() {
        return opacity;
    }
    public void a(float a0) {
        this.opacity = a0;
    }
    public com.my.target.common.models.ImageData i() {
        return icon;
    }
    public void a(com.my.target.common.models.ImageData a0) {
        this.icon = a0;
    }
}
