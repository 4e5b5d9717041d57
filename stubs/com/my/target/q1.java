// Stand-in for myTarget internal q1 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class q1 {
    public String a;
    public String b;
    public float s() {
        return 0f;
    }
    public float t() {
        return 0f;
    }
    public int m() {
        return 0;
    }
    public void b(float a0) {
    }
    public com.my.target.o2 p() {
        return null;
    }
    public java.util.ArrayList<com.my.target.b3> n() {
        return null;
    }
    public java.util.ArrayList<com.my.target.a2> i() {
        return null;
    }
    public int v() {
        return 0;
    }
    public String j() {
        return null;
    }
    public static com.my.target.q1 b(String a0) {
        return new q1();
    }
    public void d(int a0) {
    }
    public void c(java.util.ArrayList<com.my.target.b3> a0) {
    }
    public void a(com.my.target.o2 a0) {
    }
    public void c(Runnable a0) {
    }
    public void b(java.util.ArrayList<com.my.target.a2> a0) {
    }
    public Boolean a() {
        return null;
    }
    public Boolean c() {
        return null;
    }
    public Boolean e() {
        return null;
    }
    public Boolean f() {
        return null;
    }
    public Boolean g() {
        return null;
    }
    public Boolean k() {
        return null;
    }
    public Boolean r() {
        return null;
    }
    public float b() {
        return 0f;
    }
    public Boolean d() {
        return null;
    }
    public com.my.target.c3 h() {
        return null;
    }
    public void a(com.my.target.q1 a0) {
    }
    public void b(int a0) {
    }
    public boolean y() {
        return false;
    }
    public void b(boolean a0) {
    }
    public int l() {
        return 0;
    }
    public void a(int a0) {
    }
    public boolean z() {
        return false;
    }
    public void c(boolean a0) {
    }
    public void a(float a0) {
    }
    public void a(Boolean a0) {
    }
    public void b(Boolean a0) {
    }
    public void d(Boolean a0) {
    }
    public void e(Boolean a0) {
    }
    public void f(Boolean a0) {
    }
    public void h(Boolean a0) {
    }
    public void g(Boolean a0) {
    }
    public void c(Boolean a0) {
    }
    public void c(float a0) {
    }
    public void a(com.my.target.b3 a0) {
    }
    public void a(java.util.ArrayList<com.my.target.b3> a0) {
    }
    public void c(String a0) {
    }
}
