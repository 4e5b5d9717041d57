// Stand-in for myTarget internal BannerMapper (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class BannerMapper {
    public static com.my.target.BannerMapper create(com.my.target.AdConfig2 a0, com.my.target.AdSlot2 a1, android.content.Context a2) {
        return new BannerMapper();
    }
    public void fillBanner(org.json.JSONObject a0, com.my.target.NativeBanner2 a1) {
    }
}
