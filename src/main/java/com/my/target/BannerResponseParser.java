/*
 * Turns an ad server response into a BannerAd. parse chooses between a VAST document and a JSON
 * response. A VAST document becomes a promo banner built around its first video section, with
 * config overrides and a companion end card. A JSON response uses only the first banner of the
 * section matching the slot's format; a config entry is applied to the AdConfig2 instead, and if
 * the section is missing a mediation placeholder may be added. The mediationId read during
 * parseResponse is kept in a field and reused by parseAd.
 */
package com.my.target;

import android.content.Context;

import com.beldetec.vpn.StringDecryptor;
import com.my.target.common.models.VideoData;

import org.json.JSONArray;
import org.json.JSONObject;

public class BannerResponseParser extends AdParser<BannerAd> implements MediationAdFactory.MediationListener {

    public String mediationId;

    public static AdParser<BannerAd> create() {
        return new BannerResponseParser();
    }

    /**
     * Parses a config block and sets it as the appender on the given config. A null parse result
     * leaves the config unchanged.
     */
    public static void parseInto(final JSONObject json, final AdConfig2 config, final AdSlot2 slot, final Context context) {
        final AdConfig2 appenderConfig = BannerConfigParser.create(config, slot, context).parseConfig(json);
        if (appenderConfig != null) {
            config.setAppender(appenderConfig);
        }
    }

    @Override
    public AdResponse2 parseAd(final JSONObject json, final AdConfig2 config, final AdSlot2 slot, final Context context) {
        // Builds a BannerAd holding exactly one banner, using the mediationId stored by the last
        // parseResponse call. Returns null when the banner cannot be parsed.
        final AdBannerBase2 banner = BannerParser4.create(config, slot, context).parseBanner(json, mediationId);
        if (banner == null) return null;
        final BannerAd ad = BannerAd.create();
        ad.addBanner(banner);
        return ad;
    }

    @Override
    public BannerAd parse(final String data, final AdConfig2 config,
                          final BannerAd ad, final AdSlot2 slot,
                          final AdRequest2.AdRequestParams params,
                          final AdRequest2 request,
                          final Context context) {
        if (isVast(data)) {
            return parseVast(data, config, slot, ad);
        } else {
            return parseResponse(data, config, slot, params, request, ad, context);
        }
    }

    public final BannerAd parseVast(final String data,
                                    final AdConfig2 config,
                                    final AdSlot2 slot,
                                    final BannerAd ad) {
        final VastParser<VideoData> vastParser = VastParser.create(slot, config);
        vastParser.parseDocument(data);

        // A VAST document with no sections returns the ad that was passed in, which may be null.
        if (!vastParser.getBanners().isEmpty()) {
            return fillVideoBanner(ad, vastParser, config);
        }
        return ad;
    }

    public final BannerAd fillVideoBanner(BannerAd ad, VastParser<VideoData> vastParser, AdConfig2 config) {
        if (ad == null) {
            ad = BannerAd.create();
        }
        // Only the first VAST section is used. The promo banner wraps it with style 1 and its CTA
        // text and tracking link.
        final AdSection<VideoData> videoBanner = vastParser.getBanners().get(0);
        final InterstitialAd2 promoBanner = InterstitialAd2.newBanner();
        promoBanner.setCtaText(videoBanner.getCtaText());
        promoBanner.setVideoBanner(videoBanner);
        promoBanner.setStyle(1);
        promoBanner.setTrackingLink(videoBanner.getTrackingLink());

        // Config values override the video's settings only when present. A negative close delay
        // also leaves the video's own delay untouched.
        final Boolean allowClose = config.getAllowClose();
        if (allowClose != null) {
            videoBanner.setAllowClose(allowClose);
        }
        final Boolean allowPause = config.getAllowPause();
        if (allowPause != null) {
            videoBanner.setAllowPause(allowPause);
        }
        final Boolean allowReplay = config.getAllowReplay();
        if (allowReplay != null) {
            videoBanner.setAllowReplay(allowReplay);
        }
        final Boolean directLink = config.getDirectLink();
        if (directLink != null) {
            promoBanner.setDirectLink(directLink);
        }
        final Boolean openInBrowser = config.getOpenInBrowser();
        if (openInBrowser != null) {
            promoBanner.setOpenInBrowser(openInBrowser);
        }
        final float allowCloseDelay = config.getAllowCloseDelay();
        if (allowCloseDelay >= 0) {
            videoBanner.setAllowCloseDelay(allowCloseDelay);
        }

        // Only stats of one type are copied from the video section to the promo banner.
        for (TrackingStat stat : videoBanner.getStatHolder().getStats(StringDecryptor.decrypt(""))) {
            promoBanner.getStatHolder().addStat(stat);
        }
        ad.addBanner(promoBanner);
        if (promoBanner.getOmData() == null) {
            promoBanner.setOmData(videoBanner.getOmData());
        }

        // The first companion with an HTML resource or a static resource becomes the end card.
        // HTML is checked first, and companions with neither are skipped.
        for (CompanionBanner companionBanner : videoBanner.getCompanionBanners()) {
            final AdBannerBase2 endCard;
            if (companionBanner.getHtmlResource() != null) {
                endCard = AdChoicesBanner.fromCompanion(companionBanner);
            } else if (companionBanner.getStaticResource() != null) {
                endCard = OrientedBanner.fromCompanion(companionBanner);
            } else {
                endCard = null;
            }
            if (endCard != null) {
                promoBanner.setEndCard(endCard);
                break;
            }
        }
        return ad;
    }

    public final BannerAd parseResponse(final String data,
                                        final AdConfig2 config,
                                        final AdSlot2 slot,
                                        final AdRequest2.AdRequestParams params,
                                        final AdRequest2 request,
                                        final BannerAd ad, final Context context) {
        final JSONObject jsonResponse = fetchJson(data, params, request);
        // When no JSON can be fetched, the ad passed in is returned unchanged, possibly null.
        // Otherwise a non-null ad is always returned.
        if (jsonResponse == null) {
            return ad;
        }

        final BannerAd resultAd = ad != null ? ad : BannerAd.create();

        mediationId = jsonResponse.optString(StringDecryptor.decrypt(""));
        final JSONObject jsonBanners = selectFormatObject(jsonResponse, slot.getFormat());

        if (jsonBanners == null) {
            // Without a section for this format, a mediation placeholder is added only when the
            // slot enables mediation and the response carries a mediation object.
            if (slot.isMediationEnabled()) {
                final JSONObject jsonMediation = jsonResponse.optJSONObject(StringDecryptor.decrypt(""));
                if (jsonMediation != null) {
                    final Placeholder placeholder = MediationAdFactory.create(this, config, slot, context).parse(jsonMediation);
                    if (placeholder != null) {
                        resultAd.addBanner(placeholder);
                    }
                }
            }
            return resultAd;
        }

        final JSONArray jsonBannersArray = jsonBanners.optJSONArray(StringDecryptor.decrypt(""));
        if (jsonBannersArray == null || jsonBannersArray.length() <= 0) {
            return resultAd;
        }

        // Only the first entry of the banner array is parsed. The rest are ignored.
        final JSONObject jsonBanner = jsonBannersArray.optJSONObject(0);
        if (jsonBanner == null) {
            return resultAd;
        }
        final String format = jsonBanner.optString(StringDecryptor.decrypt(""), "");
        // One format value means the entry is config, which is applied to the AdConfig2 and adds
        // no banner.
        if (StringDecryptor.decrypt("").equals(format)) {
            parseInto(jsonBanner, config, slot, context);
        } else {
            final AdBannerBase2 banner = BannerParser4.create(config, slot, context).parseBanner(jsonBanner, mediationId);
            if (banner != null) {
                resultAd.addBanner(banner);
            }
        }
        return resultAd;
    }

    public final JSONObject selectFormatObject(final JSONObject format, final String selectedFormat) {
        // Two format names look in one shared key first and then fall back to a second key. Any
        // other format name is used directly as the key.
        if (!StringDecryptor.decrypt("").equals(selectedFormat) && !StringDecryptor.decrypt("").equals(selectedFormat)) {
            return format.optJSONObject(selectedFormat);
        }
        final JSONObject banners = format.optJSONObject(StringDecryptor.decrypt(""));
        return banners != null ? banners : format.optJSONObject(StringDecryptor.decrypt(""));
    }
}
