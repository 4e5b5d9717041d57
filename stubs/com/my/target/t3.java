// Stand-in for myTarget internal t3 (not served): the video banner parser VideoBannerParser of the first commit under
// its obfuscated members; hands the work on to it (w3's configs and slots are AdConfig2 and AdSlot2).
package com.my.target;

public class t3 {
    private final com.my.target.VideoBannerParser parser;
    private t3(com.my.target.VideoBannerParser parser) {
        this.parser = parser;
    }
    public static com.my.target.t3 a(com.my.target.q1 a0, com.my.target.a_2 a1, android.content.Context a2) {
        return new t3(com.my.target.VideoBannerParser.create((AdConfig2) a0, (AdSlot2) a1, a2));
    }
    public boolean c(org.json.JSONObject a0, com.my.target.g2<com.my.target.common.models.VideoData> a1) {
        return parser.parseSection(a0, a1);
    }
}
