// Stand-in for myTarget internal z1 (not served): a banner with its id and stats; keeps what is set on it.
package com.my.target;

public class z1 extends com.my.target.AdBannerBase2 {
    public final com.my.target.StatHolder statHolder = new com.my.target.StatHolder();
    private String id = "";
    public com.my.target.p1 getAdChoices() {
        return null;
    }
    public float getDuration() {
        return 0f;
    }
    public com.my.target.StatHolder getStatHolder() {
        return statHolder;
    }
    public String getId() {
        return id;
    }
    public void setId(String a0) {
        this.id = a0;
    }
}
