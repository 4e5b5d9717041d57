// Stand-in for myTarget internal MediationAdFactory (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class MediationAdFactory {
    public static com.my.target.MediationAdFactory create(com.my.target.BannerAdProvider a0, com.my.target.AdConfig2 a1, com.my.target.AdSlot2 a2, android.content.Context a3) {
        return new MediationAdFactory();
    }
    public com.my.target.AdPlaceholder parseAd(org.json.JSONObject a0) {
        return null;
    }
    public static com.my.target.MediationAdFactory create(com.my.target.BannerResponseParser a0, com.my.target.AdConfig2 a1, com.my.target.AdSlot2 a2, android.content.Context a3) {
        return new MediationAdFactory();
    }
    public static com.my.target.Placeholder parse(org.json.JSONObject a0) {
        return null;
    }
    public static interface MediationListener {
    }
}
