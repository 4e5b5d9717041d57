// Stand-in for myTarget internal b9 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class b9 {
    public void a(float a0, float a1) {
    }
    public static com.my.target.b9 a(com.my.target.c3 a0) {
        return new b9();
    }
    public void a(float a0) {
    }
}
