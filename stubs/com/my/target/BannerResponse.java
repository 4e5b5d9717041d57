// Stand-in for myTarget internal BannerResponse (not served): an ad response of native banners; keeps what is added.
package com.my.target;

import java.util.ArrayList;
import java.util.List;

public class BannerResponse extends com.my.target.AdResponse2 {
    private final List<Object> banners = new ArrayList<>();
    public static com.my.target.BannerResponse create() {
        return new BannerResponse();
    }
    public void add(com.my.target.NativeBanner2 a0) {
        banners.add(a0);
    }
    public void add(com.my.target.AdPlaceholder a0) {
        banners.add(a0);
    }
    public int size() {
        return banners.size();
    }
    public int getBannerCount() {
        return banners.size();
    }
}
