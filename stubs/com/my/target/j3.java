// Stand-in for myTarget internal j3 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class j3 {
    public static com.my.target.j3 d() {
        return new j3();
    }
    public static String b(String a0, Object a1, android.content.Context a2) {
        return null;
    }
}
