// Stand-in for myTarget internal BannerParser (not served): the stats parser h4 under its named members; hands the
// work on to it.
package com.my.target;

public class BannerParser {
    private final com.my.target.h4 parser;
    private BannerParser(com.my.target.h4 parser) {
        this.parser = parser;
    }
    public static com.my.target.BannerParser create(com.my.target.AdConfig2 a0, com.my.target.AdSlot2 a1, android.content.Context a2) {
        return new BannerParser(com.my.target.h4.a(a0, a1, a2));
    }
    public void parseStats(com.my.target.StatHolder a0, org.json.JSONObject a1, String a2, int a3) {
        parser.a(a0, a1, a2, a3);
    }
}
