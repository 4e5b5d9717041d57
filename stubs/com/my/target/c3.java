// Stand-in for myTarget internal c3 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class c3 extends com.my.target.StatHolder {
    public void a(java.util.List a0) {
    }
    public void a(java.util.ArrayList<com.my.target.a3> a0) {
    }
    public void a(com.my.target.c3 a0, float a1) {
    }
}
