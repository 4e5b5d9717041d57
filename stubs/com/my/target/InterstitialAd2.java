// Stand-in for myTarget internal InterstitialAd2 (not served): an interstitial promo banner; keeps what is set on it.
package com.my.target;

public class InterstitialAd2 {
    public final com.my.target.StatHolder statHolder = new com.my.target.StatHolder();
    private int style;
    private com.my.target.AdSection<com.my.target.common.models.VideoData> videoBanner;
    private Boolean directLink;
    private Boolean openInBrowser;
    private com.my.target.AdBannerBase2 endCard;
    private Object ctaText;
    private Object trackingLink;
    private Object omData;
    public com.my.target.AdSection getVideoBanner() {
        return videoBanner;
    }
    public java.util.List<com.my.target.BannerCard> getInterstitialAdCards() {
        return new java.util.ArrayList<>();
    }
    public int getStyle() {
        return style;
    }
    public Object getClickArea() {
        return null;
    }
    public float getAllowCloseDelay() {
        return 0f;
    }
    public com.my.target.AdChoices getAdChoices() {
        return null;
    }
    public static InterstitialAd2 newBanner() {
        return new InterstitialAd2();
    }
    public void setVideoBanner(com.my.target.AdSection<com.my.target.common.models.VideoData> a0) {
        this.videoBanner = a0;
    }
    public void setStyle(int a0) {
        this.style = a0;
    }
    public void setDirectLink(Boolean a0) {
        this.directLink = a0;
    }
    public void setOpenInBrowser(Boolean a0) {
        this.openInBrowser = a0;
    }
    public com.my.target.StatHolder getStatHolder() {
        return statHolder;
    }
    public Object getOmData() {
        return omData;
    }
    public void setEndCard(com.my.target.AdBannerBase2 a0) {
        this.endCard = a0;
    }
    public void setCtaText(Object a0) {
        this.ctaText = a0;
    }
    public void setTrackingLink(Object a0) {
        this.trackingLink = a0;
    }
    public void setOmData(Object a0) {
        this.omData = a0;
    }
}
