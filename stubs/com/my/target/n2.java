// Stand-in for myTarget internal n2 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class n2 {
    public Object e() {
        return null;
    }
    public Object d() {
        return null;
    }
    public String c() {
        return null;
    }
    public com.my.target.q2 g() {
        return null;
    }
    public Object b() {
        return null;
    }
    public com.my.target.StatHolder h() {
        return null;
    }
}
