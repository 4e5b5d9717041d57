// Stand-in for myTarget internal p3 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class p3 {
    public static String a(String a0) {
        return null;
    }
}
