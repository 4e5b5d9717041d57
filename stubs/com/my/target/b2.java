// Stand-in for myTarget internal b2 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class b2 extends com.my.target.z1 {
    private boolean allowBackButton;
    private float allowCloseDelay;
    private float closeIcon;
    private String id;
    public boolean isLogErrors() {
        return false;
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
    public String getId() {
        return id;
    }
    public Object getClickArea() {
        return null;
    }
    public void setCloseIcon(Object a0) {
    }
    public void setId(Object a0) {
    }
    public void setCloseIcon(float a0) {
        this.closeIcon = a0;
    }
    public void setId(String a0) {
        this.id = a0;
    }
}
