// Stand-in for myTarget internal AdSlot2 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class AdSlot2 {
    public int getSlotId() {
        return 0;
    }
    public String getFormat() {
        return null;
    }
    public boolean isMediationEnabled() {
        return false;
    }
    public int getBannersCount() {
        return 0;
    }
    public Object getVideoQuality() {
        return null;
    }
}
