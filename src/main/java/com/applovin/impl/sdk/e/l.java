/*
 * Sends one network request to endpoints from h.k and h.l, with the stringified map from b.V() as
 * query parameters, an empty JSON body and a setting-driven value. The request is wrapped in a t
 * and handed to b.S(). Either outcome ends in one call to the a_2 callback, so the caller learns
 * when the request has finished but not whether it succeeded.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.Utils;
import com.beldetec.vpn.StringDecryptor;

import java.util.Map;

import org.json.JSONObject;

public class l extends com.applovin.impl.sdk.e.a_2 {
    private final a_2 a;

    public l(com.applovin.impl.sdk.n sdk, a_2 callback) {
        super(StringDecryptor.decrypt(""), sdk);
        this.a = callback;
    }

    private Map<String, String> a() {
        // The arguments null, false, false are passed as they stand, and Utils turns the resulting
        // object map into strings for the query.
        return Utils.stringifyObjectMap(b.V().a(null, false, false));
    }

    @Override
    public void run() {
        Map<String, String> sdkInfo = a();

        com.applovin.impl.sdk.network.c_2 request = com.applovin.impl.sdk.network.c_2.a(b)
                .a(com.applovin.impl.sdk.utils.h.k(b))
                .c(com.applovin.impl.sdk.utils.h.l(b))
                .a(sdkInfo)
                .b(StringDecryptor.decrypt(""))
                .a(new JSONObject())
                .b(b.a(com.applovin.impl.sdk.c.b_2.de))
                .a();

        t<JSONObject> provider = new t<JSONObject>(request, b) {
            @Override
            public void a(int errorCode, String exception, JSONObject response) {
                if (com.applovin.impl.sdk.w.a()) {
                    d(StringDecryptor.decrypt("") + errorCode);
                    com.applovin.impl.sdk.w.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                }

                l.this.a.a();
            }

            @Override
            public void a(JSONObject response, int statusCode) {
                // On success the response goes through four h helpers, each given the sdk, before
                // the callback fires.
                com.applovin.impl.sdk.utils.h.d(response, b);
                com.applovin.impl.sdk.utils.h.c(response, b);
                com.applovin.impl.sdk.utils.h.f(response, b);
                com.applovin.impl.sdk.utils.h.e(response, b);

                l.this.a.a();
            }
        };
        provider.a(com.applovin.impl.sdk.c.b_2.aY);
        provider.b(com.applovin.impl.sdk.c.b_2.aZ);
        b.S().a(provider);
    }

    public interface a_2 {
        void a();
    }
}
