// Stand-in for myTarget internal s3 (not served): reads a banner's common settings from its JSON: its id, a card's
// tracking link and image, the HTML markup; puts the MRAID script into markup (AdMarkupParser hands on to it).
package com.my.target;

import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;
import com.iab.omid.library.corpmailru.ScriptInjector;
import com.my.target.common.models.ImageData;

public class s3 {
    public static com.my.target.s3 a(com.my.target.q1 a0, com.my.target.a_2 a1, android.content.Context a2) {
        return new s3();
    }
    public void a(org.json.JSONObject a0, com.my.target.b2 a1) {
        a1.setId(a0.optString(StringDecryptor.decrypt(""), a1.getId()));
    }
    public static String c(org.json.JSONObject a0) {
        return a0.optString(StringDecryptor.decrypt(""));
    }
    // the markup with the MRAID script put in it; null when it can't be put in
    public static String a(String a0, String a1) {
        try {
            return ScriptInjector.injectScriptContentIntoHtml(a0, a1);
        } catch (Throwable e) {
            e0.a(e.getMessage());
            return null;
        }
    }
    public void a(org.json.JSONObject a0, com.my.target.c2 a1) {
        String link = a0.optString(StringDecryptor.decrypt(""));
        if (!TextUtils.isEmpty(link)) {
            a1.trackingLink = link;
        }
        String image = a0.optString(StringDecryptor.decrypt(""));
        if (!TextUtils.isEmpty(image)) {
            a1.image = ImageData.newImageData(image);
        }
    }
}
