// Stand-in for myTarget internal CompanionBanner (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class CompanionBanner {
    public final com.my.target.StatHolder statHolder = new com.my.target.StatHolder();
    public Object getHtmlResource() {
        return null;
    }
    public Object getStaticResource() {
        return null;
    }
    public com.my.target.StatHolder getStatHolder() {
        return statHolder;
    }
}
