// Stand-in for myTarget internal p5 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class p5 {
    public static android.graphics.Bitmap a(int a0) {
        return null;
    }
}
