// Stand-in for myTarget internal BannerConfigParser (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class BannerConfigParser {
    public static com.my.target.BannerConfigParser create(com.my.target.AdConfig2 a0, com.my.target.AdSlot2 a1, android.content.Context a2) {
        return new BannerConfigParser();
    }
    public static com.my.target.AdConfig2 parseConfig(org.json.JSONObject a0) {
        return null;
    }
}
