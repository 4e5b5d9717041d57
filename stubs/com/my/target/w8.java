// Stand-in for myTarget internal w8 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class w8 {
    public static void c() {
    }
}
