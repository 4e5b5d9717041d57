// Stand-in for myTarget internal float helper (not served): compares two floats.
package com.my.target;

public class MathUtils {
    public static int compare(float a, float b) {
        return Float.compare(a, b);
    }
}
