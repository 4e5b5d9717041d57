// Stand-in for myTarget internal BannerConfigParser (not served): the config parser q3 of the first commit under its
// named members; hands the work on to it. q3's configs are made by q1.b, which makes them as AdConfig2.
package com.my.target;

public class BannerConfigParser {
    private final com.my.target.q3 parser;
    private BannerConfigParser(com.my.target.q3 parser) {
        this.parser = parser;
    }
    public static com.my.target.BannerConfigParser create(com.my.target.AdConfig2 a0, com.my.target.AdSlot2 a1, android.content.Context a2) {
        return new BannerConfigParser(com.my.target.q3.a(a0, a1, a2));
    }
    public com.my.target.AdConfig2 parseConfig(org.json.JSONObject a0) {
        return (com.my.target.AdConfig2) parser.a(a0);
    }
}
