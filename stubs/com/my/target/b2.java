// Stand-in for myTarget internal b2 (not served): a banner's common settings; keeps what is set on it.
package com.my.target;

import com.my.target.common.models.ImageData;

public class b2 extends com.my.target.z1 {
    private boolean allowBackButton;
    private float allowCloseDelay;
    private ImageData closeIcon;
    public boolean isLogErrors() {
        return true;
    }
    public boolean isAllowBackButton() {
        return allowBackButton;
    }
    public void setAllowBackButton(boolean a0) {
        this.allowBackButton = a0;
    }
    public float getAllowCloseDelay() {
        return allowCloseDelay;
    }
    public void setAllowCloseDelay(float a0) {
        this.allowCloseDelay = a0;
    }
    public Object getClickArea() {
        return null;
    }
    public ImageData getCloseIcon() {
        return closeIcon;
    }
    public void setCloseIcon(ImageData a0) {
        this.closeIcon = a0;
    }
}
