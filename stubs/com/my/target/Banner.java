// Stand-in for myTarget internal Banner (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class Banner {
    public final com.my.target.StatHolder statHolder = new com.my.target.StatHolder();
    private String id;
    private String type;
    public static com.my.target.Banner newBanner() {
        return new Banner();
    }
    public String getId() {
        return id;
    }
    public void setId(String a0) {
        this.id = a0;
    }
    public void setType(String a0) {
        this.type = a0;
    }
    public com.my.target.StatHolder getStatHolder() {
        return statHolder;
    }
}
