// Stand-in for myTarget internal q2 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class q2 {
    public int a() {
        return 0;
    }
}
