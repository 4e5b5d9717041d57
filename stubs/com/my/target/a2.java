// Stand-in for myTarget internal a2 (not served): CompanionBanner under its obfuscated members; keeps what is set on it.
package com.my.target;

/**
 * Each setter only stores its argument, and the private fields set here have no getter in this
 * class.
 */
public class a2 extends com.my.target.CompanionBanner {
    private int width;
    private int height;
    private String required;
    private int assetWidth;
    private int assetHeight;
    private int expandedWidth;
    private int expandedHeight;
    private String adSlotID;
    private String apiFramework;
    private String trackingLink;
    private String iframeResource;
    public static com.my.target.a2 newBanner() {
        return new a2();
    }
    public void setWidth(int a0) {
        this.width = a0;
    }
    public void setHeight(int a0) {
        this.height = a0;
    }
    public void setRequired(String a0) {
        this.required = a0;
    }
    public void setAssetWidth(int a0) {
        this.assetWidth = a0;
    }
    public void setAssetHeight(int a0) {
        this.assetHeight = a0;
    }
    public void setExpandedWidth(int a0) {
        this.expandedWidth = a0;
    }
    public void setExpandedHeight(int a0) {
        this.expandedHeight = a0;
    }
    public void setAdSlotID(String a0) {
        this.adSlotID = a0;
    }
    public void setApiFramework(String a0) {
        this.apiFramework = a0;
    }
    public void setTrackingLink(String a0) {
        this.trackingLink = a0;
    }
    public void setStaticResource(String a0) {
        this.staticResource = a0;
    }
    public void setHtmlResource(String a0) {
        this.htmlResource = a0;
    }
    public void setIframeResource(String a0) {
        this.iframeResource = a0;
    }
}
