// Stand-in for myTarget internal NativePromoBanner (not served): members its callers use; answers as no ad is served.
package com.my.target.nativeads.banners;

public class NativePromoBanner {
    public String getDomain() {
        return null;
    }
    public String getAgeRestrictions() {
        return null;
    }
    public String getDisclaimer() {
        return null;
    }
    public String getDescription() {
        return null;
    }
    public float getRating() {
        return 0f;
    }
    public int getVotes() {
        return 0;
    }
    public String getNavigationType() {
        return null;
    }
    public String getTitle() {
        return null;
    }
    public String getCtaText() {
        return null;
    }
    public boolean hasVideo() {
        return false;
    }
}
