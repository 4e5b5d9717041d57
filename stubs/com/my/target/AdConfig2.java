// Stand-in for myTarget internal AdConfig2 (not served): the ad config q1 under its named members; keeps what is set
// on it. Values below 0 mean "not set", as its callers read them.
package com.my.target;

public class AdConfig2 extends com.my.target.q1 {
    public String adFormat;
    public String defaultAdFormat;
    public String url;
    public String source;
    private int position;
    private boolean pointRequest;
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
        return s();
    }
    public void setAppender(com.my.target.AdConfig2 a0) {
        a(a0);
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
        return -1f;
    }
    public float getPointP() {
        return t();
    }
    public void setPointRequest(boolean a0) {
        this.pointRequest = a0;
    }
    public void setPoint(float a0) {
        b(a0);
    }
    public void setForPoint(boolean a0) {
        this.forPoint = a0;
    }
}
