// Stand-in for myTarget internal l2 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class l2 {
    public int getTimeout() {
        return 0;
    }
}
