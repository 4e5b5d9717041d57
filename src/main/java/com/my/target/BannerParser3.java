/*
 * Turns a response string into a result holding at most one banner. The response goes through the
 * shared request-JSON helper, the object named by the slot's format is looked up, and only the
 * first entry of its array is read. Every early exit returns null, as does a banner that ends up
 * with no stats, so callers get either a one-banner result or null.
 */
package com.my.target;

import android.content.Context;
import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class BannerParser3 extends AdParser<BannerResult> {
    public final int slotType;

    public BannerParser3(int slotType) {
        this.slotType = slotType;
    }

    public static AdParser<BannerResult> create(int slotType) {
        return new BannerParser3(slotType);
    }

    @Override
    public BannerResult parse(String str, AdConfig2 adConfig2, BannerResult bannerResult, AdSlot2 adSlot2, StatEvent.EventBuilder eventBuilder, StatEvent statEvent, Context context) {
        JSONArray banners;
        JSONObject requestJson = AdParser.requestJson(str, eventBuilder, statEvent);
        if (requestJson == null) {
            return null;
        }
        JSONObject formatJson = requestJson.optJSONObject(adSlot2.getFormat());
        // Null is returned when the format object is missing, when it has no array under the key,
        // or when that array is empty.
        if (formatJson == null || (banners = formatJson.optJSONArray(StringDecryptor.decrypt(""))) == null || banners.length() <= 0) {
            return null;
        }
        JSONObject bannerJson = banners.optJSONObject(0);
        if (bannerJson == null) {
            return null;
        }
        Banner newBanner = Banner.newBanner();
        String id = bannerJson.optString(StringDecryptor.decrypt(""));
        if (TextUtils.isEmpty(id)) {
            // When the first id key is empty, a second key is tried, and the fresh banner's own id
            // is the fallback.
            id = bannerJson.optString(StringDecryptor.decrypt(""), newBanner.getId());
        }
        newBanner.setId(id);
        String type = bannerJson.optString(StringDecryptor.decrypt(""));
        if (!TextUtils.isEmpty(type)) {
            newBanner.setType(type);
        }
        if (bannerJson.optJSONArray(StringDecryptor.decrypt("")) != null) {
            // Stats are parsed into the banner's stat holder only when this array is present, and
            // the slotType given at construction is passed along.
            BannerParser.create(adConfig2, adSlot2, context).parseStats(newBanner.getStatHolder(), bannerJson, id, slotType);
        }
        // A banner without any stats is dropped rather than returned empty.
        if (!newBanner.getStatHolder().hasStats()) {
            return null;
        }
        BannerResult newResult = BannerResult.newResult();
        newResult.add(newBanner);
        return newResult;
    }
}
