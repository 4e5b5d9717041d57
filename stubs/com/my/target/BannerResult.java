// Stand-in for myTarget internal BannerResult (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class BannerResult {
    public static com.my.target.BannerResult newResult() {
        return new BannerResult();
    }
    public void add(com.my.target.Banner a0) {
    }
}
