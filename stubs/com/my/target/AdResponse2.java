// Stand-in for myTarget internal AdResponse2 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class AdResponse2 {
    public int getBannerCount() {
        return 0;
    }
}
