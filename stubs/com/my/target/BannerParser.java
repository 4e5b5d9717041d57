// Stand-in for myTarget internal BannerParser (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class BannerParser {
    public static com.my.target.BannerParser create(com.my.target.AdConfig2 a0, com.my.target.AdSlot2 a1, android.content.Context a2) {
        return new BannerParser();
    }
    public static Object parseStats(com.my.target.StatHolder a0, org.json.JSONObject a1, String a2, int a3) {
        return null;
    }
}
