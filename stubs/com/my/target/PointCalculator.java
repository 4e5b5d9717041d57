// Stand-in for myTarget internal PointCalculator (not served): n8 of the first commit under its named members; hands
// on to its check of the player library.
package com.my.target;

public class PointCalculator {
    public static boolean isSdkLoaded() {
        return n8.a();
    }
}
