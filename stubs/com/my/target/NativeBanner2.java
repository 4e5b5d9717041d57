// Stand-in for myTarget internal NativeBanner2 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class NativeBanner2 {
    public final com.my.target.StatHolder statHolder = new com.my.target.StatHolder();
    public java.util.List<?> getNativeAdCards() {
        return new java.util.ArrayList<>();
    }
    public com.my.target.BannerAd<com.my.target.common.models.VideoData> getVideoBanner() {
        return null;
    }
    public Object getAdChoices() {
        return null;
    }
    public com.my.target.ViewabilityTracker getViewability() {
        return null;
    }
    public com.my.target.StatHolder getStatHolder() {
        return statHolder;
    }
    public com.my.target.AdContent getContent() {
        return null;
    }
    public com.my.target.common.models.ImageData getImage() {
        return null;
    }
    public String getCtcText() {
        return null;
    }
    public com.my.target.common.models.ImageData getCtcIcon() {
        return null;
    }
    public com.my.target.common.models.ImageData getIcon() {
        return null;
    }
    public static NativeBanner2 newBanner() {
        return new NativeBanner2();
    }
}
