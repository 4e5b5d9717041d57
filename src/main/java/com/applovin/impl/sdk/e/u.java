/*
 * Reports the outcome of one ad through the v base class: it supplies two names, adds the ad's
 * zone id, the int from ab() and a code string to the request parameters, returns the ad's aE()
 * object, and only logs on success or failure.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.beldetec.vpn.StringDecryptor;

import org.json.JSONObject;

public class u extends v
{
    private final com.applovin.impl.sdk.ad.e a;

    public u(final com.applovin.impl.sdk.ad.e ad, final com.applovin.impl.sdk.n sdk) {
        super(StringDecryptor.decrypt(""), sdk);
        this.a = ad;
    }

    @Override
    protected String a() {
        return StringDecryptor.decrypt("");
    }

    @Override
    protected void a(final int errorCode) {
        super.a(errorCode);
        if (com.applovin.impl.sdk.w.a()) {
            d(StringDecryptor.decrypt("") + a
                    + StringDecryptor.decrypt("") + errorCode);
        }
    }

    @Override
    protected void a(final JSONObject params) {
        JsonUtils.putString(params, StringDecryptor.decrypt(""), a.getAdZone().a());
        JsonUtils.putInt(params, StringDecryptor.decrypt(""), a.ab());

        String clCode = a.getClCode();
        // A null or empty code is replaced by a default, so the key is always written.
        if (!StringUtils.isValidString(clCode)) {
            clCode = StringDecryptor.decrypt("");
        }
        JsonUtils.putString(params, StringDecryptor.decrypt(""), clCode);
    }

    @Override
    protected com.applovin.impl.sdk.b.c_2 b() {
        return a.aE();
    }

    @Override
    protected void b(final JSONObject response) {
        if (com.applovin.impl.sdk.w.a()) {
            a(StringDecryptor.decrypt("") + a);
        }
    }

    @Override
    protected void c() {
        if (com.applovin.impl.sdk.w.a()) {
            d(StringDecryptor.decrypt("") + a);
        }
    }
}
