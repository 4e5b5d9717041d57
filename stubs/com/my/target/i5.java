// Stand-in for myTarget internal i5 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class i5 {
    public static com.my.target.i5 c() {
        return new i5();
    }
    public static Object b(android.content.Context a0) {
        return null;
    }
}
