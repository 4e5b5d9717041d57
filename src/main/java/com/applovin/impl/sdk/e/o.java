/*
 * Reads an ad response for a zone and turns its first ad entry into a follow-up task, chosen by
 * the entry's type string: an r or a p task, or a q task built by q.a. An empty or missing ad
 * array reports 204 after the no-fill handler runs, and an unknown type reports -800. This object
 * is itself the load listener given to each follow-up task, and it forwards results to the
 * caller's listener, which may be null.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.beldetec.vpn.StringDecryptor;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class o extends a_2 implements AppLovinAdLoadListener {
    private final JSONObject a;
    private final com.applovin.impl.sdk.ad.d c;
    private final com.applovin.impl.sdk.ad.b_2 d;
    private final AppLovinAdLoadListener e;

    public o(JSONObject response,
             com.applovin.impl.sdk.ad.d zone,
             com.applovin.impl.sdk.ad.b_2 adSize,
             AppLovinAdLoadListener listener,
             com.applovin.impl.sdk.n sdk) {
        super(StringDecryptor.decrypt(""), sdk);

        // The response and the zone are required, while the b_2 value and the listener may be
        // null.
        if (response == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
        if (zone == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }

        this.a = response;
        this.c = zone;
        this.d = adSize;
        this.e = listener;
    }

    private void a(JSONObject ad) {
        String adType = JsonUtils.getString(ad, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

        a_2 followupTask;

        if (StringDecryptor.decrypt("").equalsIgnoreCase(adType)) {
            if (com.applovin.impl.sdk.w.a()) {
                a(StringDecryptor.decrypt(""));
            }

            followupTask = new r(ad, a, d, this, b);
        } else if (StringDecryptor.decrypt("").equalsIgnoreCase(adType)) {
            if (com.applovin.impl.sdk.w.a()) {
                a(StringDecryptor.decrypt(""));
            }

            // The q task is built by a factory and queued at once, so this branch returns before
            // the shared queue call at the end.
            q theTask = q.a(ad, a, d, this, b);

            b.S().a(theTask);

            return;
        } else if (StringDecryptor.decrypt("").equalsIgnoreCase(adType)) {
            if (com.applovin.impl.sdk.w.a()) {
                a(StringDecryptor.decrypt(""));
            }

            followupTask = new p(ad, a, d, this, b);
        } else {
            if (com.applovin.impl.sdk.w.a()) {
                c(StringDecryptor.decrypt("") + adType);
            }

            failedToReceiveAd(-800);

            return;
        }

        b.S().a(followupTask);
    }


    //region AppLovinAdLoadListener


    @Override
    public void adReceived(final AppLovinAd ad) {
        final AppLovinAdLoadListener listener = this.e;
        // Read into a local once, so the null check and the call use the same reference.
        if (listener != null) listener.adReceived(ad);
    }

    @Override
    public void failedToReceiveAd(final int errorCode) {
        final AppLovinAdLoadListener listener = this.e;
        if (listener != null) listener.failedToReceiveAd(errorCode);
    }


    //endregion


    //region Task Overrides


    @Override
    public void run() {
        // A missing array falls back to an empty one, so run() reaches the no-fill branch instead
        // of throwing.
        final JSONArray ads = JsonUtils.getJSONArray(a, StringDecryptor.decrypt(""), new JSONArray());

        if (ads.length() > 0) {
            if (com.applovin.impl.sdk.w.a()) {
                a(StringDecryptor.decrypt(""));
            }

            // Only index 0 is used and any further entries are ignored; a non-object entry falls
            // back to an empty JSON object.
            final JSONObject ad = JsonUtils.getJSONObject(ads, 0, new JSONObject());

            a(ad);
        } else {
            if (com.applovin.impl.sdk.w.a()) {
                c(StringDecryptor.decrypt(""));
            }

            Utils.maybeHandleNoFillResponseForPublisher(c.a(), c.b(), a, b);

            failedToReceiveAd(204);
        }
    }


    //endregion
}
