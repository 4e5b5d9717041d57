// Stand-in for myTarget internal NativeBanner2 (not served): a native banner; keeps what BannerMapper reads into it.
package com.my.target;

public class NativeBanner2 {
    public final com.my.target.StatHolder statHolder = new com.my.target.StatHolder();
    com.my.target.common.models.ImageData image;
    com.my.target.common.models.ImageData icon;
    com.my.target.common.models.ImageData ctcIcon;
    String ctcText;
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
        return image;
    }
    public String getCtcText() {
        return ctcText;
    }
    public com.my.target.common.models.ImageData getCtcIcon() {
        return ctcIcon;
    }
    public com.my.target.common.models.ImageData getIcon() {
        return icon;
    }
    public static NativeBanner2 newBanner() {
        return new NativeBanner2();
    }
}
