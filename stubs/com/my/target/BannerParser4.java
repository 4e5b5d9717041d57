// Stand-in for myTarget internal BannerParser4 (not served): the banner parser w3 of the first commit under its named
// members; hands the work on to it.
package com.my.target;

public class BannerParser4 {
    private final com.my.target.w3 parser;
    private BannerParser4(com.my.target.w3 parser) {
        this.parser = parser;
    }
    public static com.my.target.BannerParser4 create(com.my.target.AdConfig2 a0, com.my.target.AdSlot2 a1, android.content.Context a2) {
        return new BannerParser4(com.my.target.w3.a(a0, a1, a2));
    }
    public com.my.target.AdBannerBase2 parseBanner(org.json.JSONObject a0, String a1) {
        return parser.a(a0, a1);
    }
}
