// Stand-in for myTarget internal BannerAd (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class BannerAd<T> extends com.my.target.AdResponse2 {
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
        return null;
    }
    public void addBanner(com.my.target.AdBannerBase2 a0) {
    }
    public void addBanner(com.my.target.InterstitialAd2 a0) {
    }
    public void addBanner(com.my.target.Placeholder a0) {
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
