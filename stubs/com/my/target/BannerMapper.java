// Stand-in for myTarget internal BannerMapper (not served): reads a native banner from its JSON: the fields its
// readers take (image, icon, call-to-action text and icon) and its stats (through h4).
package com.my.target;

import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;
import com.my.target.common.models.ImageData;

import org.json.JSONObject;

public class BannerMapper {
    private final com.my.target.h4 stats;
    private BannerMapper(com.my.target.h4 stats) {
        this.stats = stats;
    }
    public static com.my.target.BannerMapper create(com.my.target.AdConfig2 a0, com.my.target.AdSlot2 a1, android.content.Context a2) {
        return new BannerMapper(com.my.target.h4.a(a0, a1, a2));
    }
    public void fillBanner(org.json.JSONObject a0, com.my.target.NativeBanner2 a1) {
        a1.image = image(a0);
        a1.icon = image(a0);
        a1.ctcIcon = image(a0);
        a1.ctcText = a0.optString(StringDecryptor.decrypt(""), null);
        stats.a(a1.getStatHolder(), a0, null, -1f);
    }
    private static ImageData image(JSONObject json) {
        String url = json.optString(StringDecryptor.decrypt(""));
        return TextUtils.isEmpty(url) ? null : ImageData.newImageData(url,
                json.optInt(StringDecryptor.decrypt("")), json.optInt(StringDecryptor.decrypt("")));
    }
}
