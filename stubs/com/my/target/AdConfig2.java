// Stand-in for myTarget internal AdConfig2 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class AdConfig2 {
    public String adFormat;
    public String defaultAdFormat;
    public String url;
    public String source;
    private int position;
    private com.my.target.AdConfig2 appender;
    private boolean pointRequest;
    private float point;
    private boolean forPoint;
    public int getPosition() {
        return position;
    }
    public void setPosition(int a0) {
        this.position = a0;
    }
    public boolean hasPoint() {
        return false;
    }
    public boolean isQueued() {
        return false;
    }
    public float getPoint() {
        return point;
    }
    public void setAppender(com.my.target.AdConfig2 a0) {
        this.appender = a0;
    }
    public Boolean getAllowClose() {
        return null;
    }
    public Boolean getAllowPause() {
        return null;
    }
    public Boolean getAllowReplay() {
        return null;
    }
    public Boolean getDirectLink() {
        return null;
    }
    public Boolean getOpenInBrowser() {
        return null;
    }
    public float getAllowCloseDelay() {
        return 0f;
    }
    public float getPointP() {
        return 0f;
    }
    public void setPointRequest(boolean a0) {
        this.pointRequest = a0;
    }
    public void setPoint(float a0) {
        this.point = a0;
    }
    public void setForPoint(boolean a0) {
        this.forPoint = a0;
    }
}
