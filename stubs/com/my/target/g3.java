// Stand-in for myTarget internal g3 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class g3 {
    public static com.my.target.h3 d() {
        return null;
    }
}
