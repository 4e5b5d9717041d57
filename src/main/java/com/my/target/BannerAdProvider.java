/*
 * Turns an ad-server JSON reply into a BannerResponse of NativeBanner2 objects, each filled by a
 * BannerMapper built from the config, slot and context. parse reads the root and looks up the
 * object keyed by the slot's format. If that object is missing and the slot allows mediation, it
 * tries a second object that a MediationAdFactory turns into one AdPlaceholder; otherwise it maps
 * entries from the array inside the format object. parseJson maps a single object that the caller
 * has already parsed.
 */
package com.my.target;

import android.content.Context;

import com.beldetec.vpn.StringDecryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class BannerAdProvider extends AdParser<BannerResponse> implements MediationAdFactory.MediationListener {

    public static AdParser<BannerResponse> create() {
        return new BannerAdProvider();
    }

    @Override
    public AdResponse2 parseJson(JSONObject jsonObject, AdConfig2 adConfig, AdSlot2 adSlot, Context context) {
        // Always wraps exactly one banner; the whole object is handed to the mapper with no field
        // checks here.
        BannerResponse bannerResponse = BannerResponse.create();
        BannerMapper mapper = BannerMapper.create(adConfig, adSlot, context);
        final NativeBanner2 b = NativeBanner2.newBanner();
        mapper.fillBanner(jsonObject, b);
        bannerResponse.add(b);
        return bannerResponse;
    }

    @Override
    public BannerResponse parse(String json, AdConfig2 adConfig, BannerResponse response, AdSlot2 adSlot2, StatEvent.EventBuilder eventBuilder, StatEvent statEvent, Context context) {

        // A null root ends parsing with null before any response is created or touched.
        JSONObject jsonRootObject = readJson(json, eventBuilder, statEvent);
        if (jsonRootObject == null) {
            return null;
        }

        // A passed-in response is reused, so new banners append to what it already holds; only a
        // null one is replaced.
        if (response == null) {
            response = BannerResponse.create();
        }
        final BannerResponse bannerResponse = response;

        JSONObject bannerJsonObject = jsonRootObject.optJSONObject(adSlot2.getFormat());
        if (bannerJsonObject == null) {
            // Mediation is tried only when the format section is absent; if the section exists but
            // its array is empty, the result is null with no mediation attempt.
            if (adSlot2.isMediationEnabled()) {
                bannerJsonObject = jsonRootObject.optJSONObject(StringDecryptor.decrypt(""));
                if (bannerJsonObject != null) {
                    MediationAdFactory factory = MediationAdFactory.create(this, adConfig, adSlot2, context);
                    AdPlaceholder adPlaceholder = factory.parseAd(bannerJsonObject);
                    if (adPlaceholder != null) {
                        bannerResponse.add(adPlaceholder);
                        return bannerResponse;
                    }
                }
            }
            // Reached when mediation is off or yields nothing; a reused response is not returned
            // here even if it already held items.
            return null;
        }

        final JSONArray bannersArray = bannerJsonObject.optJSONArray(StringDecryptor.decrypt(""));
        if ((bannersArray == null) || (bannersArray.length() <= 0)) {
            return null;
        }

        final BannerMapper mapper = BannerMapper.create(adConfig, adSlot2, context);
        // A positive count is capped by the array size, e.g. 3 with 5 entries gives 3 and 10 with
        // 2 entries gives 2; zero or negative means one banner.
        int count = adSlot2.getBannersCount();
        if (count > 0) {
            count = Math.min(count, bannersArray.length());
        } else {
            count = 1;
        }

        for (int i = 0; i < count; i++) {
            JSONObject jsonObject = bannersArray.optJSONObject(i);
            // Non-object entries are skipped, not replaced by later ones, so fewer than count
            // banners may be added.
            if (jsonObject != null) {
                final NativeBanner2 b = NativeBanner2.newBanner();
                mapper.fillBanner(jsonObject, b);
                bannerResponse.add(b);
            }
        }
        // A reused response that already held items is returned even when this call added none.
        return (bannerResponse.size() > 0) ? bannerResponse : null;
    }
}
