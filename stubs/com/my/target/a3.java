// Stand-in for myTarget internal a3 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class a3 extends com.my.target.b3 {
    public float e() {
        return 0f;
    }
    public static com.my.target.a3 a(String a0) {
        return null;
    }
    public void a(float a0) {
    }
    public void b(float a0) {
    }
    public float d() {
        return 0f;
    }
    public String b() {
        return null;
    }
}
