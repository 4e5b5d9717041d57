// Stand-in for myTarget internal a_2 (not served): an ad slot (AdSlot2 is the same slot under its named members).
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
    // the slot id is a number, as AdSlot2 and the error events (k3's int field) take it
    public int getSlotId() {
        return 0;
    }
    public com.my.target.common.CustomParams getCustomParams() {
        return null;
    }
}
