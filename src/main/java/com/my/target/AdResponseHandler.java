/*
 * Validates a parsed ad response and prepares its final markup. The constructor builds a parser
 * from the same request, slot and context, and handleResponse runs that parser first. It then
 * checks the type, the optional timeout and the markup, and applies the MRAID and OM script
 * changes in turn before storing the source. logEvent reports problems found along the way, gated
 * by a flag that handleResponse resets from each response.
 */
package com.my.target;

import android.content.Context;
import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;

import org.json.JSONObject;

public class AdResponseHandler {

    /**
     * Starts true and is overwritten by handleResponse right after parsing, so every later
     * logEvent call in that pass follows the response's own setting.
     */
    public boolean logErrors = true;

    public final AdConfig2 request;

    public final AdSlot2 slot;

    public final Context context;

    public final AdMarkupParser parser;

    public AdResponseHandler(AdConfig2 request, AdSlot2 slot, Context context) {
        this.request = request;
        this.slot = slot;
        this.context = context;
        parser = AdMarkupParser.create(request, slot, context);
    }

    public static AdResponseHandler create(final AdConfig2 request, final AdSlot2 slot, Context context) {
        return new AdResponseHandler(request, slot, context);
    }

    /**
     * Does nothing when logging is off. Otherwise it falls back to the request's default format
     * when adFormat is null, then sends the event with the slot id and the given response id.
     */
    public final void logEvent(String event, String message, String id) {
        if (!logErrors) {
            return;
        }

         String adFormat = this.request.adFormat;

        if (adFormat == null) {
            adFormat = this.request.defaultAdFormat;
        }

        k3.a(event)
                .d(message)
                .a(this.slot.getSlotId())
                .c(id)
                .b(adFormat)
                .b(this.context);
    }

    /**
     * Returns false, without storing a source, on a type mismatch or empty markup; otherwise
     * returns true with the final markup stored.
     */
    public boolean handleResponse(final JSONObject jsonObject, final AdResponse adResponse, final String mraidJs) {
        parser.parse(jsonObject, adResponse);
        logErrors = adResponse.isLogErrors();

        final String type = adResponse.getType();

        // A response is accepted only when its type equals the expected constant; any other type
        // is logged and rejected.
        if (!StringDecryptor.decrypt("").equals(type)) {
            Logger2.log(StringDecryptor.decrypt("") + adResponse.getType());
            return false;
        }

        if (jsonObject.has(StringDecryptor.decrypt(""))) {
            final int timeout = jsonObject.optInt(StringDecryptor.decrypt(""));
            // A timeout below 5 is reported and not applied, so 3 is logged while 5 or 10 is set
            // on the response.
            if (timeout >= 5) {
                adResponse.setTimeout(timeout);
            } else {
                 String message = StringDecryptor.decrypt("") + timeout;
                 String slotId = adResponse.getId();
                logEvent(StringDecryptor.decrypt(""), message, slotId);
            }
        }

         String markup = AdMarkupParser.extractMarkup(jsonObject);
        if (TextUtils.isEmpty(markup)) {
             String slotId = adResponse.getId();
            logEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), slotId);

            return false;
        }

        // When MRAID script is given and applyMraid returns non-null, the merged source and a new
        // type replace the markup, so the OM step below works on the merged version.
        if (!TextUtils.isEmpty(mraidJs)) {
            adResponse.setMraidJs(mraidJs);
             String bannerSource = AdMarkupParser.applyMraid(mraidJs, markup);

            if (bannerSource != null) {
                adResponse.setSource(bannerSource);
                adResponse.setType(StringDecryptor.decrypt(""));
                markup = bannerSource;
            }
        }

        if (adResponse.getOmData() != null) {
            markup = OmSourceProcessor.injectScriptIntoHtml(markup);
        }

        // Set last, so it overrides the source set in the MRAID branch and includes any OM script
        // injection.
        adResponse.setSource(markup);
        return true;
    }
}
