// Stand-in for myTarget internal j (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class j {
    public static com.my.target.c_2<s2> a() {
        return null;
    }
}
