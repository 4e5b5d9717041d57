/*
 * Holds the parameters for one request and its callback, plus a synchronized-settable state e that
 * starts at 0.
 */
package com.ironsource.sdk.g;

import com.beldetec.vpn.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

public final class c_2 {

    public String b;
    public String a;
    public Map<String, String> d;
    public com.ironsource.sdk.j.a_2 g;
    public int e;
    public boolean f;
    public int c = -1;

    public c_2(String appKey, String sessionId, Map<String, String> extraParams, com.ironsource.sdk.j.a_2 callback) {
        this.b = appKey;
        this.a = sessionId;
        this.d = extraParams;
        this.g = callback;
        this.e = 0;
        this.f = false;
    }

    /**
     * Builds a fresh map on each call. It puts the first two constructor arguments under fixed
     * decrypted keys, then adds the extra params, which replace those two entries if they use the
     * same keys. Null extras are skipped.
     */
    public final Map<String, String> a() {
        Map<String, String> params = new HashMap<>();

        params.put(StringDecryptor.decrypt(""), this.b);
        params.put(StringDecryptor.decrypt(""), this.a);
        if (this.d != null) {
            params.putAll(this.d);
        }

        return params;
    }

    public final synchronized void a(int state) {
        this.e = state;
    }

}
