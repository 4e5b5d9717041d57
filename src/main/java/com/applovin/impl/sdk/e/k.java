/*
 * Requests an ad through the parent task j for a zone built by d.a, sending two query parameters
 * read from the stored c_2 and reporting the fixed b_2 constant e from h().
 */
package com.applovin.impl.sdk.e;

import com.beldetec.vpn.StringDecryptor;
import com.applovin.sdk.AppLovinAdLoadListener;

import java.util.HashMap;
import java.util.Map;

public class k extends j {
    private final com.applovin.impl.sdk.ad.c_2 c;

    public k(com.applovin.impl.sdk.ad.c_2 adInfo, final AppLovinAdLoadListener listener, final com.applovin.impl.sdk.n sdk) {
        super(com.applovin.impl.sdk.ad.d.a(StringDecryptor.decrypt("")), null, listener, StringDecryptor.decrypt(""), sdk);
        this.c = adInfo;
    }

    @Override
    protected Map<String, String> a() {
        // Build request parameters
        Map<String, String> query = new HashMap<>(2);

        // Both values come from the c_2 passed to the constructor, so a() can be called at any
        // time after construction.
        query.put(StringDecryptor.decrypt(""), c.a());
        query.put(StringDecryptor.decrypt(""), c.c());

        return query;
    }

    @Override
    protected com.applovin.impl.sdk.ad.b_2 h() {
        return com.applovin.impl.sdk.ad.b_2.e;
    }
}
