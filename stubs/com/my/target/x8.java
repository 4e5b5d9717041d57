// Stand-in for myTarget internal x8 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class x8 {
    public static void c(Object a0, android.content.Context a1) {
    }
}
