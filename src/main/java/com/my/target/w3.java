package com.my.target;

import android.content.Context;
import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses banners and their settings from json.
 */
public class w3 {

    // config, also used for the format of error events
    public final q1 a;
    // context for the error events and nested parsers
    public final Context c;
    // ad slot
    public final a_2 b;
    // parser for the common banner settings
    public final s3 d;
    // whether errors are reported
    public boolean e = true;

    public w3(q1 config, a_2 adSlot, Context context) {
        this.a = config;
        this.b = adSlot;
        this.c = context;
        this.d = s3.a(config, adSlot, context);
    }

    public static w3 a(q1 config, a_2 adSlot, Context context) {
        return new w3(config, adSlot, context);
    }

    /**
     * Parses a banner of the type given in its json and returns it
     *
     * @param bannerObject banner json
     * @param source       banner source
     * @return parsed banner, or null if the type is unknown or parsing failed
     */
    public b2 a(JSONObject bannerObject, String source) {
        String type = bannerObject.optString(StringDecryptor.decrypt(""), "");
        if (type.equals(StringDecryptor.decrypt(""))) {
            b2 newBanner = d2.newBanner();
            return a(bannerObject, (d2) newBanner, source) ? newBanner : null;
        }
        if (type.equals(StringDecryptor.decrypt(""))) {
            b2 interstitialBanner = f2.newBanner();
            return a(bannerObject, (f2) interstitialBanner, source) ? interstitialBanner : null;
        }
        if (type.equals(StringDecryptor.decrypt("")) || type.equals(StringDecryptor.decrypt(""))) {
            b2 bannerRich = e2.newBanner();
            return a(bannerObject, (e2) bannerRich) ? bannerRich : null;
        }
        return null;
    }

    // Builds and sends an error event, unless error logging is turned off
    public final void a(String reason, String message, String slotId) {
        if (!e) {
            return;
        }
        final String format = a.a != null ? a.a : a.b;
        k3.a(reason).d(message).a(b.getSlotId()).c(slotId).b(format).b(c);
    }

    // parse json setting
    public final void a(JSONObject settings, b2 banner) {
        d.a(settings, banner);

        e = banner.isLogErrors();
        boolean allowBackButton = banner.isAllowBackButton();
        banner.setAllowBackButton(settings.optBoolean(StringDecryptor.decrypt(""), allowBackButton));
        float allowCloseDelay = banner.getAllowCloseDelay();
        banner.setAllowCloseDelay((float) settings.optDouble(StringDecryptor.decrypt(""), (double) allowCloseDelay));

        String closeIconUrl = settings.optString(StringDecryptor.decrypt(""));
        if (!TextUtils.isEmpty(closeIconUrl)) {
            banner.setCloseIcon(ImageData.newImageData(closeIconUrl));
        }
    }

    // parse json style settings
    public final void a(JSONObject settings, v1 style) {
        int id = style.d();
        style.c(y3.a(settings, StringDecryptor.decrypt(""), id));

        int padding = style.f();
        style.e(y3.a(settings, StringDecryptor.decrypt(""), padding));

        int horizontalPadding = style.e();
        style.d(y3.a(settings, StringDecryptor.decrypt(""), horizontalPadding));

        int paddingRight = style.a();
        style.a(y3.a(settings, StringDecryptor.decrypt(""), paddingRight));

        int horizontalPadding2 = style.j();
        style.h(y3.a(settings, StringDecryptor.decrypt(""), horizontalPadding2));

        int verticalPadding = style.j();
        style.i(y3.a(settings, StringDecryptor.decrypt(""), verticalPadding));


        int buttonHeight = style.g();
        style.f(y3.a(settings, StringDecryptor.decrypt(""), buttonHeight));

        int buttonWidth = style.h();
        style.g(y3.a(settings, StringDecryptor.decrypt(""), buttonWidth));

        int buttonCorner = style.b();
        style.b(y3.a(settings, StringDecryptor.decrypt(""), buttonCorner));

        float buttonOpacity = style.c();
        float opacity = (float) settings.optDouble(StringDecryptor.decrypt(""), (double) buttonOpacity);
        if (opacity >= 0 && opacity <= 1) {
            style.a(opacity);
        }

        String adIconUrl = settings.optString(StringDecryptor.decrypt(""));
        if (!TextUtils.isEmpty(adIconUrl)) {
            style.a(ImageData.newImageData(adIconUrl));
        }
    }

    /**
     * Parses a banner with a source
     *
     * @param bannerObject     banner json
     * @param bannerStandard   banner to fill
     * @param sourceBackupRoot base to resolve the source with
     * @return false if the json has no source
     */
    public boolean a(JSONObject bannerObject, d2 bannerStandard, String sourceBackupRoot) {
        a(bannerObject, bannerStandard);
        String source = s3.c(bannerObject);
        if (TextUtils.isEmpty(source)) {
            a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), bannerStandard.getId());
            return false;
        }

        if (!TextUtils.isEmpty(sourceBackupRoot)) {
            String resolvedUrl = s3.a(sourceBackupRoot, source);
            if (resolvedUrl != null) {
                bannerStandard.setType(StringDecryptor.decrypt(""));
                source = resolvedUrl;
            }
        }

        if (bannerStandard.getOmData() != null) {
            source = p3.a(source);
        }
        bannerStandard.setSource(source);

        float timeToReward = bannerStandard.getTimeToReward();
        bannerStandard.setTimeToReward((float) bannerObject.optDouble(StringDecryptor.decrypt(""), (double) timeToReward));

        return true;
    }

    /**
     * Parses the common settings and delegates the rest to {@link x3}
     *
     * @param bannerObject banner json
     * @param bannerRich   banner to fill
     * @return true if parse succeeded
     */
    public boolean a(JSONObject bannerObject, e2 bannerRich) {
        a(bannerObject, (b2) bannerRich);
        return x3.a(a, b, c).a(bannerObject, bannerRich);
    }

    /**
     * Parses an interstitial banner with its cards, or else its video banner and end card
     *
     * @param bannerObject       banner json
     * @param bannerInterstitial banner to fill
     * @param sourceBackupBase   passed on when parsing the end card
     * @return true
     */
    public boolean a(JSONObject bannerObject, f2 bannerInterstitial, String sourceBackupBase) {
        a(bannerObject, bannerInterstitial);

        JSONObject styleSettings = bannerObject.optJSONObject(StringDecryptor.decrypt(""));
        if (styleSettings != null) {
            a(styleSettings, bannerInterstitial.getPromoStyleSettings());
        }
        int style = bannerInterstitial.getStyle();
        int optInt = bannerObject.optInt(StringDecryptor.decrypt(""), style);
        bannerInterstitial.setStyle(optInt);

        boolean closeOnClick = bannerInterstitial.isCloseOnClick();
        boolean newCloseOnClick = bannerObject.optBoolean(StringDecryptor.decrypt(""), closeOnClick);
        bannerInterstitial.setCloseOnClick(newCloseOnClick);

        boolean videoRequired = bannerInterstitial.isVideoRequired();
        bannerInterstitial.setVideoRequired(bannerObject.optBoolean(StringDecryptor.decrypt(""), videoRequired));

        JSONArray jsonArray = bannerObject.optJSONArray(StringDecryptor.decrypt(""));
        if (jsonArray != null && y8.d()) {
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject cardObject = jsonArray.optJSONObject(i);
                if (cardObject == null) {
                    continue;
                }
                c2 cards = b(cardObject, bannerInterstitial);
                if (cards != null) {
                    bannerInterstitial.addInterstitialAdCard(cards);
                }
            }
        }

        if (bannerInterstitial.getInterstitialAdCards().isEmpty()) {
            JSONObject bannerDataObject = bannerObject.optJSONObject(StringDecryptor.decrypt(""));
            if (bannerDataObject != null) {
                g2<VideoData> videoBanner = g2.newVideoBanner();
                videoBanner.setId(bannerInterstitial.getId());
                videoBanner.setLogErrors(bannerInterstitial.isLogErrors());

                if (t3.a(a, b, c).c(bannerDataObject, videoBanner)) {
                    bannerInterstitial.setVideoBanner(videoBanner);

                    if (videoBanner.isAutoPlay()) {
                        bannerInterstitial.setAllowClose(videoBanner.isAllowClose());
                        bannerInterstitial.setAllowCloseDelay(videoBanner.getAllowCloseDelay());
                    }
                }

                JSONObject companionObject = bannerObject.optJSONObject(StringDecryptor.decrypt(""));
                if (companionObject != null) {
                    b2 companionBanner = a(companionObject, sourceBackupBase);
                    if (companionBanner != null && companionBanner.getId().length() == 0) {
                        companionBanner.setId(bannerInterstitial.getId());
                    }
                    bannerInterstitial.setEndCard(companionBanner);
                }
            }
        }

        String adIconUrl = bannerObject.optString(StringDecryptor.decrypt(""));
        if (!TextUtils.isEmpty(adIconUrl)) {
            bannerInterstitial.setAdIcon(ImageData.newImageData(adIconUrl));
            bannerInterstitial.setAdIconClickLink(bannerObject.optString(StringDecryptor.decrypt("")));
        }

        return true;
    }

    // Parses a card; returns null and reports an error if it has no tracking link or no image
    public c2 b(JSONObject settings, b2 parentBanner) {
        c2 card = c2.newCard(parentBanner);
        card.setClickArea(parentBanner.getClickArea());

        d.a(settings, card);

        if (!settings.has(StringDecryptor.decrypt(""))) {
            card.setImageOnly(true);
        }

        if (!TextUtils.isEmpty(card.getTrackingLink())) {
            if (card.getImage() != null) {
                String id = card.getId();
                card.setId(settings.optString(StringDecryptor.decrypt(""), id));
                return card;
            }
            a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), parentBanner.getId());
            return null;
        }
        a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), parentBanner.getId());
        return null;
    }
}
