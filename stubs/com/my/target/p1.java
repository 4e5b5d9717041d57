// Stand-in for myTarget internal p1 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class p1 {
    public com.my.target.common.models.ImageData c() {
        return null;
    }
    public java.util.List<com.my.target.p1.a_2> a() {
        return null;
    }
    public Object b() {
        return null;
    }
    public static class a_2 {
    }
}
