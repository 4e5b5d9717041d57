// Stand-in for myTarget internal u2 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class u2<T> {
    public static com.my.target.u2<com.my.target.common.models.AudioData> a(String a0) {
        return new u2<>();
    }
    public int a() {
        return 0;
    }
    public boolean i() {
        return false;
    }
    public java.util.List<g2> d() {
        return null;
    }
    public java.util.List<q1> g() {
        return null;
    }
}
