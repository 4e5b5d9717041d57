// Stand-in for myTarget internal OrientedBanner (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class OrientedBanner {
    public static com.my.target.AdBannerBase2 fromCompanion(com.my.target.CompanionBanner a0) {
        return null;
    }
}
