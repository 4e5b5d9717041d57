// Stand-in for myTarget internal PointCalculator (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class PointCalculator {
    public static boolean isSdkLoaded() {
        return false;
    }
}
