// Stand-in for myTarget internal AdChoicesBanner (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class AdChoicesBanner extends com.my.target.AdItem {
    public static com.my.target.AdBannerBase2 fromCompanion(com.my.target.CompanionBanner a0) {
        return null;
    }
    public float getAllowCloseDelay() {
        return 0f;
    }
    public String getSource() {
        return null;
    }
    public AdChoices getAdChoices() {
        return null;
    }
}
