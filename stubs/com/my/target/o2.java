// Stand-in for myTarget internal o2 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class o2 {
    public java.util.List<com.my.target.p2> c;
    public static com.my.target.o2 a(Object a0, Object a1) {
        return new o2();
    }
}
