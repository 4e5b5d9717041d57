// Stand-in for myTarget internal z8 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class z8 {
    public static String a(String a0) {
        return null;
    }
}
