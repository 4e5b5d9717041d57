// Stand-in for myTarget internal AdSection (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class AdSection<T> {
    public final com.my.target.StatHolder statHolder = new com.my.target.StatHolder();
    private int mediaSectionType;
    private boolean allowClose;
    private boolean allowPause;
    private boolean allowReplay;
    private float allowCloseDelay;
    private float point;
    private float pointP;
    private String closeActionText;
    private com.my.target.common.models.ImageData preview;
    private com.my.target.common.models.VideoData mediaData;
    private boolean autoPlay;
    private String replayActionText;
    private String closeDelayActionText;
    private boolean autoMute;
    private boolean showPlayerControls;
    private boolean hasCtaButton;
    public void setMediaSectionType(int a0) {
        this.mediaSectionType = a0;
    }
    public boolean isAutoPlay() {
        return autoPlay;
    }
    public Object getCtaText() {
        return null;
    }
    public Object getTrackingLink() {
        return null;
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
    public com.my.target.StatHolder getStatHolder() {
        return statHolder;
    }
    public Object getOmData() {
        return null;
    }
    public java.util.ArrayList<com.my.target.CompanionBanner> getCompanionBanners() {
        return new java.util.ArrayList<>();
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
    public boolean isLogErrors() {
        return false;
    }
    public String getType() {
        return null;
    }
    public String getId() {
        return null;
    }
    public float getDuration() {
        return 0f;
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
