// Stand-in for ironSource's SDK entry point (not served): only its ad-unit type.
package com.ironsource.mediationsdk;

public class IronSource {
    public enum AD_UNIT {
        REWARDED_VIDEO,
        INTERSTITIAL,
        BANNER
    }
}
