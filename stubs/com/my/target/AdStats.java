// Stand-in for myTarget internal AdStats (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class AdStats {
    public static void onIconBound() {
    }
    public static void onMediaBound() {
    }
    public static void onBound(android.content.Context a0) {
    }
}
