/*
 * Holds two strings read from a response object; when a key is absent, the first defaults to an
 * empty string and the second to null.
 */
package com.applovin.impl.mediation.debugger.b.a;

import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.beldetec.vpn.StringDecryptor;

import org.json.JSONObject;

public class e {
    private final String a;
    private final String b;

    public e(final JSONObject responseJSON, final n sdk) {
        a = JsonUtils.getString(responseJSON, StringDecryptor.decrypt(""), "");
        b = JsonUtils.getString(responseJSON, StringDecryptor.decrypt(""), null);
    }

    public String a() {
        return a;
    }

    public String b() {
        return b;
    }
}
