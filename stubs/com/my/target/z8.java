// Stand-in for myTarget internal z8 (not served): hands a resource's text on as it is.
package com.my.target;

public class z8 {
    public static String a(String a0) {
        return a0;
    }
}
