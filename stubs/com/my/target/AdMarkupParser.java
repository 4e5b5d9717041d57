// Stand-in for myTarget internal AdMarkupParser (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class AdMarkupParser {
    public static com.my.target.AdMarkupParser create(com.my.target.AdConfig2 a0, com.my.target.AdSlot2 a1, android.content.Context a2) {
        return new AdMarkupParser();
    }
    public void parse(org.json.JSONObject a0, com.my.target.AdResponse a1) {
    }
    public static String extractMarkup(org.json.JSONObject a0) {
        return null;
    }
    public static String applyMraid(String a0, String a1) {
        return null;
    }
    public void parseBase(org.json.JSONObject a0, com.my.target.AdSection<com.my.target.common.models.VideoData> a1) {
    }
}
