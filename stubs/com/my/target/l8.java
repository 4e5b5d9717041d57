// Stand-in for myTarget internal l8 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class l8 {
    public static void a(Object a0, android.content.Context a1) {
    }
}
