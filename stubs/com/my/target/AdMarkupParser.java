// Stand-in for myTarget internal AdMarkupParser (not served): the common settings parser s3 under its named members;
// the markup and the MRAID script are handed on to s3, the base fields its callers read are read here.
package com.my.target;

import com.beldetec.vpn.StringDecryptor;

public class AdMarkupParser {
    public static com.my.target.AdMarkupParser create(com.my.target.AdConfig2 a0, com.my.target.AdSlot2 a1, android.content.Context a2) {
        return new AdMarkupParser();
    }
    public void parse(org.json.JSONObject a0, com.my.target.AdResponse a1) {
        a1.setType(a0.optString(StringDecryptor.decrypt(""), a1.getType()));
    }
    public static String extractMarkup(org.json.JSONObject a0) {
        return s3.c(a0);
    }
    public static String applyMraid(String a0, String a1) {
        return s3.a(a0, a1);
    }
    public void parseBase(org.json.JSONObject a0, com.my.target.AdSection<com.my.target.common.models.VideoData> a1) {
        a1.setId(a0.optString(StringDecryptor.decrypt(""), a1.getId()));
        a1.setDuration((float) a0.optDouble(StringDecryptor.decrypt(""), a1.getDuration()));
        a1.setTrackingLink(a0.optString(StringDecryptor.decrypt(""), a1.getTrackingLink()));
        a1.setCtaText(a0.optString(StringDecryptor.decrypt(""), a1.getCtaText()));
        a1.setLogErrors(a0.optBoolean(StringDecryptor.decrypt(""), a1.isLogErrors()));
    }
}
