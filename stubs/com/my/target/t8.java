// Stand-in for myTarget internal t8 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class t8 {
    public void a(float a0, float a1) {
    }
    public void e() {
    }
    public void d() {
    }
    public void b(boolean a0) {
    }
    public void g() {
    }
    public void f() {
    }
    public void c() {
    }
    public void h() {
    }
}
