// Stand-in for myTarget internal a9 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class a9 {
    public void a(com.my.target.a9.c_2 a0) {
    }
    public void b(android.view.ViewGroup a0) {
    }
    public void b() {
    }
    public static com.my.target.a9 a(Object a0, com.my.target.StatHolder a1, boolean a2) {
        return new a9();
    }
    public static class c_2 {
        public void a() {
        }
    }
}
