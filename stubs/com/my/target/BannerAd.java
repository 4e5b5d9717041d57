// Stand-in for myTarget internal BannerAd (not served): an ad response of banners; keeps the banners added to it.
package com.my.target;

import java.util.ArrayList;
import java.util.List;

public class BannerAd<T> extends com.my.target.AdResponse2 {
    private final List<Object> banners = new ArrayList<>();
    public com.my.target.common.models.VideoData getMediaData() {
        return null;
    }
    public int getWidth() {
        return 0;
    }
    public int getHeight() {
        return 0;
    }
    public static BannerAd create() {
        return new BannerAd<>();
    }
    public void addBanner(com.my.target.AdBannerBase2 a0) {
        banners.add(a0);
    }
    public void addBanner(com.my.target.InterstitialAd2 a0) {
        banners.add(a0);
    }
    public void addBanner(com.my.target.Placeholder a0) {
        banners.add(a0);
    }
    public int getBannerCount() {
        return banners.size();
    }
    public int getMediaSectionType() {
        return 0;
    }
    public boolean isAllowClose() {
        return false;
    }
    public float getAllowCloseDelay() {
        return 0f;
    }
    public boolean isAutoPlay() {
        return false;
    }
}
