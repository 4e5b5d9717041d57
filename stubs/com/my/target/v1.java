// Stand-in for myTarget internal v1 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class v1 {
    public int d() {
        return 0;
    }
    public int f() {
        return 0;
    }
    public int e() {
        return 0;
    }
    public int a() {
        return 0;
    }
    public int j() {
        return 0;
    }
    public int g() {
        return 0;
    }
    public int h() {
        return 0;
    }
    public int b() {
        return 0;
    }
    public float c() {
        return 0f;
    }
    public void a(float a0) {
    }
    public void i(Object a0) {
    }
    public void c(float a0) {
    }
    public void e(float a0) {
    }
    public void d(float a0) {
    }
    public void h(float a0) {
    }
    public void f(float a0) {
    }
    public void g(float a0) {
    }
    public void b(float a0) {
    }
    public void i(float a0) {
    }
    public com.my.target.common.models.ImageData i() {
        return null;
    }
}
