// Stand-in for myTarget internal u2 (not served): a named audio section (as AudioSection): its banners and ads;
// nothing adds to them here, so it holds none.
package com.my.target;

import java.util.ArrayList;
import java.util.List;

public class u2<T> {
    private final List<g2> banners = new ArrayList<>();
    private final List<q1> ads = new ArrayList<>();
    public static com.my.target.u2<com.my.target.common.models.AudioData> a(String a0) {
        return new u2<>();
    }
    public int a() {
        return banners.size();
    }
    public boolean i() {
        return !ads.isEmpty();
    }
    public java.util.List<g2> d() {
        return banners;
    }
    public java.util.List<q1> g() {
        return ads;
    }
}
