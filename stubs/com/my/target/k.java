// Stand-in for myTarget internal k (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class k {
    public static d<s2> a() {
        return null;
    }
}
