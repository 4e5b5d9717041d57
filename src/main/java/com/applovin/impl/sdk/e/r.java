package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;
import com.beldetec.vpn.StringDecryptor;

import org.json.JSONObject;

class r extends a_2
{
    private final JSONObject a;
    private final JSONObject c;
    private final com.applovin.impl.sdk.ad.b_2 e;

    private final AppLovinAdLoadListener d;

    r(final JSONObject adJson, final JSONObject settingsJson,
      final com.applovin.impl.sdk.ad.b_2 adSource, final AppLovinAdLoadListener adListener,
      final com.applovin.impl.sdk.n sdk) {

        super(StringDecryptor.decrypt(""), sdk);

        this.a = adJson;
        this.c = settingsJson;
        this.e = adSource;
        this.d = adListener;
    }

    @Override
    public void run() {
        if (com.applovin.impl.sdk.w.a()) {
            a(StringDecryptor.decrypt(""));
        }

        final com.applovin.impl.sdk.ad.a_2 ad = new com.applovin.impl.sdk.ad.a_2(a, c, e, b);

        final boolean forcePrecache = JsonUtils.getBoolean(a, StringDecryptor.decrypt(""), Boolean.FALSE);
        final boolean cacheable = JsonUtils.getBoolean(a, StringDecryptor.decrypt(""), Boolean.TRUE);

        final c_2 cacheTask = new c_2(ad, b, d);
        cacheTask.a(cacheable);
        cacheTask.b(forcePrecache);

        n.a_2 priority = n.a_2.h;
        if (b.a(com.applovin.impl.sdk.c.b_2.bj).booleanValue()) {
            if (ad.getSize() == AppLovinAdSize.INTERSTITIAL && ad.getType() == AppLovinAdType.REGULAR) {
                priority = n.a_2.f;
            } else if (ad.getSize() == AppLovinAdSize.INTERSTITIAL &&
                    ad.getType() == AppLovinAdType.INCENTIVIZED) {
                priority = n.a_2.g;
            }
        }

        b.S().a(cacheTask, priority);
    }
}
