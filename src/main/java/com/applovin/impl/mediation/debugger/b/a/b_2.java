/*
 * Holds one ad unit entry of a section. It keeps an optional network response, a d built from two
 * strings, the presence flag and the referenced ad source data, and a list of per-network
 * responses. When the ad source data's x() is true, it also keeps a list of test ad entries built
 * from the same array with the given format.
 */
package com.applovin.impl.mediation.debugger.b.a;

import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.mediation.MaxAdFormat;
import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class b_2 {
    private final d a;
    private final e b;
    private final List<e> c;
    private final List<com.applovin.impl.mediation.debugger.a.b_2> d;

    public b_2(final JSONObject adUnitJSON, final MaxAdFormat adFormat, final com.applovin.impl.mediation.debugger.b.b.b_2 adSourceData, final n sdk) {
        final JSONObject networkResponse = JsonUtils.getJSONObject(adUnitJSON, StringDecryptor.decrypt(""), null);
        // The response object is optional; c() reports whether it was present, and d receives the
        // same presence flag.
        if (networkResponse != null) {
            this.b = new e(networkResponse, sdk);
        } else {
            this.b = null;
        }

        this.a = new d(JsonUtils.getString(adUnitJSON, StringDecryptor.decrypt(""), ""), JsonUtils.getString(adUnitJSON, StringDecryptor.decrypt(""), ""), networkResponse != null, adSourceData);

        // Test ads are only collected when the ad source data allows it
        this.d = adSourceData.x() ? new ArrayList<com.applovin.impl.mediation.debugger.a.b_2>() : null;

        JSONArray adapaterResponsesJSON = JsonUtils.getJSONArray(adUnitJSON, StringDecryptor.decrypt(""), new JSONArray());
        this.c = new ArrayList<e>(adapaterResponsesJSON.length());
        // c only gains entries for elements that are objects, while the test ad list, when
        // present, gains one entry for every index of the array.
        for (int i = 0; i < adapaterResponsesJSON.length(); i++) {
            final JSONObject network = JsonUtils.getJSONObject(adapaterResponsesJSON, i, null);
            if (network != null) {
                this.c.add(new e(network, sdk));
            }

            if (this.d != null) {
                this.d.add(new com.applovin.impl.mediation.debugger.a.b_2(JsonUtils.getString(network, StringDecryptor.decrypt(""), ""), JsonUtils.getJSONObject(network, StringDecryptor.decrypt(""), null), adFormat));
            }
        }
    }

    public d a() {
        return a;
    }

    public e b() {
        return b;
    }

    public boolean c() {
        return b != null;
    }

    public List<e> d() {
        return c;
    }

    /**
     * Null unless x() was true at construction.
     */
    public List<com.applovin.impl.mediation.debugger.a.b_2> e() {
        return d;
    }
}
