// Stand-in for myTarget internal h2 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class h2 {
    public final com.my.target.StatHolder statHolder = new com.my.target.StatHolder();
    public Object getAdChoices() {
        return null;
    }
    public Object getViewability() {
        return null;
    }
    public com.my.target.StatHolder getStatHolder() {
        return statHolder;
    }
    public com.my.target.common.models.ImageData getIcon() {
        return null;
    }
}
