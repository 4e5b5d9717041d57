/*
 * Ad-load task that hands its listener to the response object it builds and tells the same
 * listener when a load fails; the rest of the request flow lives in g.
 */
package com.applovin.impl.sdk.e;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.beldetec.vpn.StringDecryptor;

import org.json.JSONObject;

public class j extends g {

    private final AppLovinAdLoadListener c;

    public j(com.applovin.impl.sdk.ad.d target, com.applovin.impl.sdk.network.j requestParams, AppLovinAdLoadListener listener, com.applovin.impl.sdk.n core) {
        // Fills in a decrypted default task name.
        this(target, requestParams, listener, StringDecryptor.decrypt(""), core);
    }

    public j(com.applovin.impl.sdk.ad.d target, com.applovin.impl.sdk.network.j requestParams, AppLovinAdLoadListener listener, String taskName, com.applovin.impl.sdk.n core) {
        super(target, requestParams, taskName, core);

        this.c = listener;
    }

    @Override
    protected a_2 a(JSONObject response) {
        return new o(response, a, h(), c, b);
    }

    @Override
    protected void a(int errorCode) {
        // The superclass handles the error first and the listener after, so the listener must not
        // be null when a load fails.
        super.a(errorCode);
        c.failedToReceiveAd(errorCode);
    }

    @Override
    protected String b() {
        return com.applovin.impl.sdk.utils.h.g(b);
    }

    @Override
    protected String c() {
        return com.applovin.impl.sdk.utils.h.h(b);
    }
}
