// Stand-in for myTarget internal g2 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class g2<T> extends com.my.target.z1 {
    public final com.my.target.c3 statHolder = new com.my.target.c3();
    private float point;
    private float allowCloseDelay;
    private float duration;
    private String ctaText;
    private com.my.target.o2 omData;
    private String trackingLink;
    private Object logErrors;
    private com.my.target.common.models.VideoData mediaData;
    public float getPoint() {
        return point;
    }
    public float getPointP() {
        return 0f;
    }
    public String getId() {
        return null;
    }
    public void setPoint(float a0) {
        this.point = a0;
    }
    public Object getType() {
        return null;
    }
    public float getDuration() {
        return duration;
    }
    public void setAllowCloseDelay(float a0) {
        this.allowCloseDelay = a0;
    }
    public com.my.target.common.models.VideoData getMediaData() {
        return mediaData;
    }
    public static com.my.target.g2 newBanner() {
        return null;
    }
    public void setDuration(float a0) {
        this.duration = a0;
    }
    public com.my.target.c3 getStatHolder() {
        return statHolder;
    }
    public void setCtaText(String a0) {
        this.ctaText = a0;
    }
    public void addCompanion(com.my.target.a2 a0) {
    }
    public void setOmData(com.my.target.o2 a0) {
        this.omData = a0;
    }
    public void setTrackingLink(String a0) {
        this.trackingLink = a0;
    }
    public void setMediaData(com.my.target.common.models.AudioData a0) {
    }
    public int isAllowReplay() {
        return 0;
    }
    public boolean isAllowClose() {
        return false;
    }
    public float getAllowCloseDelay() {
        return allowCloseDelay;
    }
    public boolean isAutoPlay() {
        return false;
    }
    public boolean isAutoMute() {
        return false;
    }
    public static com.my.target.g2<com.my.target.common.models.VideoData> newVideoBanner() {
        return null;
    }
    public com.my.target.common.models.ImageData getPreview() {
        return null;
    }
    public void setLogErrors(Object a0) {
        this.logErrors = a0;
    }
    public void setMediaData(com.my.target.common.models.VideoData a0) {
        this.mediaData = a0;
    }
}
