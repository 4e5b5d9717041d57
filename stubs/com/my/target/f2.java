// Stand-in for myTarget internal f2 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class f2 extends com.my.target.b2 {
    private int style;
    private boolean closeOnClick;
    private boolean videoRequired;
    private com.my.target.g2<com.my.target.common.models.VideoData> videoBanner;
    private com.my.target.b2 endCard;
    private String adIconClickLink;
    private boolean allowClose;
    private float allowCloseDelay;
    public CharSequence getCtaText() {
        return null;
    }
    public CharSequence getAgeRestrictions() {
        return null;
    }
    public String getNavigationType() {
        return null;
    }
    public CharSequence getTitle() {
        return null;
    }
    public CharSequence getDescription() {
        return null;
    }
    public int getRating() {
        return 0;
    }
    public int getVotes() {
        return 0;
    }
    public String getCategory() {
        return null;
    }
    public String getSubCategory() {
        return null;
    }
    public CharSequence getDomain() {
        return null;
    }
    public String getDisclaimer() {
        return null;
    }
    public static com.my.target.b2 newBanner() {
        return null;
    }
    public com.my.target.v1 getPromoStyleSettings() {
        return null;
    }
    public int getStyle() {
        return style;
    }
    public void setStyle(int a0) {
        this.style = a0;
    }
    public boolean isCloseOnClick() {
        return closeOnClick;
    }
    public void setCloseOnClick(boolean a0) {
        this.closeOnClick = a0;
    }
    public boolean isVideoRequired() {
        return videoRequired;
    }
    public void setVideoRequired(boolean a0) {
        this.videoRequired = a0;
    }
    public void addInterstitialAdCard(com.my.target.c2 a0) {
    }
    public java.util.List<com.my.target.c2> getInterstitialAdCards() {
        return new java.util.ArrayList<>();
    }
    public void setVideoBanner(com.my.target.g2<com.my.target.common.models.VideoData> a0) {
        this.videoBanner = a0;
    }
    public void setEndCard(com.my.target.b2 a0) {
        this.endCard = a0;
    }
    public void setAdIconClickLink(String a0) {
        this.adIconClickLink = a0;
    }
    public com.my.target.g2<com.my.target.common.models.VideoData> getVideoBanner() {
        return videoBanner;
    }
    public com.my.target.common.models.ImageData getImage() {
        return null;
    }
    public com.my.target.common.models.ImageData getIcon() {
        return null;
    }
    public com.my.target.common.models.ImageData getCloseIcon() {
        return null;
    }
    public com.my.target.common.models.ImageData getAdIcon() {
        return null;
    }
    public com.my.target.p1 getAdChoices() {
        return null;
    }
    public com.my.target.b2 getEndCard() {
        return endCard;
    }
    public void setEndCard(Object a0) {
    }
    public void setAllowClose(Object a0) {
    }
    public void setAllowCloseDelay(Object a0) {
    }
    public void setAdIcon(Object a0) {
    }
    public void setAllowClose(boolean a0) {
        this.allowClose = a0;
    }
    public void setAllowCloseDelay(float a0) {
        this.allowCloseDelay = a0;
    }
    public void setAdIcon(float a0) {
    }
}
