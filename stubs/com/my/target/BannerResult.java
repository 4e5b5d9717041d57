// Stand-in for myTarget internal BannerResult (not served): a result of stats-only banners; keeps what is added.
package com.my.target;

import java.util.ArrayList;
import java.util.List;

public class BannerResult {
    private final List<com.my.target.Banner> banners = new ArrayList<>();
    public static com.my.target.BannerResult newResult() {
        return new BannerResult();
    }
    public void add(com.my.target.Banner a0) {
        banners.add(a0);
    }
}
