// Stand-in for myTarget internal f2 (not served): an interstitial promo banner; keeps what is set on it.
package com.my.target;

/**
 * Keeps the style, flags, video banner, end card, ad icon and cards set on it. The card list and
 * promo style settings are made once per banner and returned as they are, so callers change them
 * in place. The text, rating, votes, image, icon and ad choices getters give null or 0, and this
 * class has no setter for them.
 */
public class f2 extends com.my.target.b2 {
    private int style;
    private boolean closeOnClick;
    private boolean videoRequired;
    private com.my.target.g2<com.my.target.common.models.VideoData> videoBanner;
    private com.my.target.b2 endCard;
    private String adIconClickLink;
    private boolean allowClose;
    private com.my.target.common.models.ImageData adIcon;
    private final com.my.target.v1 promoStyleSettings = new com.my.target.v1();
    private final java.util.List<com.my.target.c2> cards = new java.util.ArrayList<>();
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
        return new f2();
    }
    public com.my.target.v1 getPromoStyleSettings() {
        return promoStyleSettings;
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
        cards.add(a0);
    }
    public java.util.List<com.my.target.c2> getInterstitialAdCards() {
        return cards;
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
    public com.my.target.common.models.ImageData getAdIcon() {
        return adIcon;
    }
    public com.my.target.p1 getAdChoices() {
        return null;
    }
    public com.my.target.b2 getEndCard() {
        return endCard;
    }
    public void setAllowClose(boolean a0) {
        this.allowClose = a0;
    }
    public void setAdIcon(com.my.target.common.models.ImageData a0) {
        this.adIcon = a0;
    }
}
