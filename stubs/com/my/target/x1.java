// Stand-in for myTarget internal x1 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class x1 extends com.my.target.b3 {
    public static com.my.target.x1 b(String a0, int a1, int a2, boolean a3) {
        return null;
    }
    public void b(int a0) {
    }
    public void a(int a0) {
    }
}
