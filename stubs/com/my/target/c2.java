// Stand-in for myTarget internal c2 (not served): a card of an interstitial banner; keeps what is set on it.
package com.my.target;

public class c2 {
    private boolean imageOnly;
    private String id = "";
    private Object clickArea;
    String trackingLink;
    com.my.target.common.models.ImageData image;
    public static com.my.target.c2 newCard(com.my.target.b2 a0) {
        return new c2();
    }
    public void setImageOnly(boolean a0) {
        this.imageOnly = a0;
    }
    public CharSequence getTrackingLink() {
        return trackingLink;
    }
    public com.my.target.common.models.ImageData getImage() {
        return image;
    }
    public String getId() {
        return id;
    }
    public void setId(String a0) {
        this.id = a0;
    }
    public void setClickArea(Object a0) {
        this.clickArea = a0;
    }
}
