// Stand-in for myTarget internal e2 (not served): an image banner; keeps what is set on it.
package com.my.target;

public class e2 extends com.my.target.b2 {
    private com.my.target.common.models.ImageData optimalPortraitImage;
    private com.my.target.common.models.ImageData optimalLandscapeImage;
    public static com.my.target.b2 newBanner() {
        return new e2();
    }
    public com.my.target.t2 getPortraitImages() {
        return null;
    }
    public void setOptimalPortraitImage(com.my.target.common.models.ImageData a0) {
        this.optimalPortraitImage = a0;
    }
    public com.my.target.t2 getLandscapeImages() {
        return null;
    }
    public void setOptimalLandscapeImage(com.my.target.common.models.ImageData a0) {
        this.optimalLandscapeImage = a0;
    }
    public com.my.target.p1 getAdChoices() {
        return null;
    }
}
