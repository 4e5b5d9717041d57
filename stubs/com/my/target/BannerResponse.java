// Stand-in for myTarget internal BannerResponse (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class BannerResponse extends com.my.target.AdResponse2 {
    public static com.my.target.BannerResponse create() {
        return null;
    }
    public void add(com.my.target.NativeBanner2 a0) {
    }
    public void add(com.my.target.AdPlaceholder a0) {
    }
    public int size() {
        return 0;
    }
}
