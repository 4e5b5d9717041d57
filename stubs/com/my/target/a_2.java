// Stand-in for myTarget internal a_2 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class a_2 {
    public boolean isRefreshAd() {
        return false;
    }
    public String getFormat() {
        return null;
    }
    public Object getVideoQuality() {
        return null;
    }
    public String getSlotId() {
        return null;
    }
    public com.my.target.common.CustomParams getCustomParams() {
        return null;
    }
}
