// Stand-in for myTarget internal AdSection (not served): a video or audio banner (g2 is the same banner under its
// obfuscated members); keeps what is set on it.
package com.my.target;

import java.util.ArrayList;

public class AdSection<T> extends com.my.target.z1 {
    private int mediaSectionType;
    private boolean allowClose;
    private boolean allowPause;
    private boolean allowReplay;
    private float allowCloseDelay;
    private float point;
    private float pointP;
    private float duration;
    private String closeActionText;
    private String ctaText;
    private String trackingLink;
    private com.my.target.o2 omData;
    private com.my.target.common.models.ImageData preview;
    Object mediaData;
    private boolean autoPlay;
    private boolean logErrors = true;
    private String replayActionText;
    private String closeDelayActionText;
    private boolean autoMute;
    private boolean showPlayerControls;
    private boolean hasCtaButton;
    private final ArrayList<com.my.target.CompanionBanner> companions = new ArrayList<>();
    public void setMediaSectionType(int a0) {
        this.mediaSectionType = a0;
    }
    public boolean isAutoPlay() {
        return autoPlay;
    }
    public String getCtaText() {
        return ctaText;
    }
    public void setCtaText(String a0) {
        this.ctaText = a0;
    }
    public String getTrackingLink() {
        return trackingLink;
    }
    public void setTrackingLink(String a0) {
        this.trackingLink = a0;
    }
    public void setAllowClose(Boolean a0) {
        if (a0 != null) this.allowClose = a0;
    }
    public void setAllowPause(Boolean a0) {
        if (a0 != null) this.allowPause = a0;
    }
    public void setAllowReplay(Boolean a0) {
        if (a0 != null) this.allowReplay = a0;
    }
    public void setAllowCloseDelay(float a0) {
        this.allowCloseDelay = a0;
    }
    public com.my.target.o2 getOmData() {
        return omData;
    }
    public void setOmData(com.my.target.o2 a0) {
        this.omData = a0;
    }
    public java.util.ArrayList<com.my.target.CompanionBanner> getCompanionBanners() {
        return companions;
    }
    public void addCompanion(com.my.target.a2 a0) {
        companions.add(a0);
    }
    public boolean isAllowClose() {
        return allowClose;
    }
    public boolean isAllowPause() {
        return allowPause;
    }
    public boolean isAllowReplay() {
        return allowReplay;
    }
    public float getAllowCloseDelay() {
        return allowCloseDelay;
    }
    public void setPoint(float a0) {
        this.point = a0;
    }
    public void setPointP(float a0) {
        this.pointP = a0;
    }
    public float getPointP() {
        return pointP;
    }
    public boolean isLogErrors() {
        return logErrors;
    }
    public void setLogErrors(boolean a0) {
        this.logErrors = a0;
    }
    public String getType() {
        return null;
    }
    public float getDuration() {
        return duration;
    }
    public void setDuration(float a0) {
        this.duration = a0;
    }
    public void setCloseActionText(String a0) {
        this.closeActionText = a0;
    }
    public String getReplayActionText() {
        return replayActionText;
    }
    public String getCloseDelayActionText() {
        return closeDelayActionText;
    }
    public boolean isAutoMute() {
        return autoMute;
    }
    public boolean isShowPlayerControls() {
        return showPlayerControls;
    }
    public boolean isHasCtaButton() {
        return hasCtaButton;
    }
    public com.my.target.common.models.ImageData getPreview() {
        return preview;
    }
    public void setPreview(com.my.target.common.models.ImageData a0) {
        this.preview = a0;
    }
    public void setMediaData(com.my.target.common.models.VideoData a0) {
        this.mediaData = a0;
    }
    public float getPoint() {
        return point;
    }
    public int getMediaSectionType() {
        return mediaSectionType;
    }
    public void setAutoPlay(boolean a0) {
        this.autoPlay = a0;
    }
    public void setReplayActionText(String a0) {
        this.replayActionText = a0;
    }
    public void setCloseDelayActionText(String a0) {
        this.closeDelayActionText = a0;
    }
    public void setAutoMute(boolean a0) {
        this.autoMute = a0;
    }
    public void setShowPlayerControls(boolean a0) {
        this.showPlayerControls = a0;
    }
    public void setHasCtaButton(boolean a0) {
        this.hasCtaButton = a0;
    }
}
