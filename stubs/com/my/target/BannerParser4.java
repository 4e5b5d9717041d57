// Stand-in for myTarget internal BannerParser4 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class BannerParser4 {
    public static com.my.target.BannerParser4 create(com.my.target.AdConfig2 a0, com.my.target.AdSlot2 a1, android.content.Context a2) {
        return new BannerParser4();
    }
    public static com.my.target.AdBannerBase2 parseBanner(org.json.JSONObject a0, String a1) {
        return null;
    }
}
