// Stand-in for myTarget internal d2 (not served): an HTML banner and its source; keeps what is set on it.
package com.my.target;

public class d2 extends com.my.target.b2 {
    private String type;
    private String source;
    private float timeToReward;
    public String getSource() {
        return source;
    }
    public float getTimeToReward() {
        return timeToReward;
    }
    public static com.my.target.b2 newBanner() {
        return new d2();
    }
    public void setType(String a0) {
        this.type = a0;
    }
    public Object getOmData() {
        return null;
    }
    public void setSource(String a0) {
        this.source = a0;
    }
    public void setTimeToReward(float a0) {
        this.timeToReward = a0;
    }
    public com.my.target.p1 getAdChoices() {
        return null;
    }
}
