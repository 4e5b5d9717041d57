// Stand-in for myTarget internal o2 (not served): a banner's OM data, the verification scripts (p2) put in it.
package com.my.target;

public class o2 {
    public java.util.List<com.my.target.p2> c = new java.util.ArrayList<>();
    public static com.my.target.o2 a(Object a0, Object a1) {
        return new o2();
    }
}
