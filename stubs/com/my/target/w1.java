// Stand-in for myTarget internal w1 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class w1 extends com.my.target.b3 {
    public static com.my.target.w1 a(String a0) {
        return null;
    }
    public void b(int a0) {
    }
    public void c(int a0) {
    }
    public void a(int a0) {
    }
}
