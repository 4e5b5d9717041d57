/*
 * Parses one entry of a section into a string, a flag the section uses to choose its primary
 * entry, and two lists of b_2 built from two arrays by the same helper. Each list element is
 * resolved against the shared ad unit map and dropped when its key has no match, and the test ad
 * list is taken from the second list.
 */
package com.applovin.impl.mediation.debugger.b.a;

import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.mediation.MaxAdFormat;
import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class c_2 {
    private final String a;
    private final boolean b;
    private final List<b_2> c;
    private final List<b_2> d;
    private final List<com.applovin.impl.mediation.debugger.a.b_2> e;

    c_2(final JSONObject adUnitSectionJSON, final Map<String, com.applovin.impl.mediation.debugger.b.b.b_2> adUnitsById, final MaxAdFormat adFormat, final n sdk) {
        this.a = JsonUtils.getString(adUnitSectionJSON, StringDecryptor.decrypt(""), "");
        // The flag defaults to false when absent, so such entries are never chosen as primary.
        this.b = JsonUtils.getBoolean(adUnitSectionJSON, StringDecryptor.decrypt(""), Boolean.FALSE);

        this.c = a(StringDecryptor.decrypt(""), adUnitSectionJSON, adUnitsById, adFormat, sdk);
        this.d = a(StringDecryptor.decrypt(""), adUnitSectionJSON, adUnitsById, adFormat, sdk);

        // Test ads come from the first entry of the second list whose ad source data allows them
        b_2 testAdUnitEntry = null;
        for (final b_2 adUnitEntry : this.d) {
            if (adUnitEntry.a().c().x()) {
                testAdUnitEntry = adUnitEntry;
                break;
            }
        }

        // Stays null when no entry in the second list qualifies, including when that list is
        // empty.
        this.e = testAdUnitEntry != null ? testAdUnitEntry.e() : null;
    }

    /**
     * Reads the array under key and skips elements that are not objects or whose id string has no
     * match in adUnitsById. For example, three elements where one is a string and one names an
     * unknown id give a list of one.
     */
    private List<b_2> a(final String key, final JSONObject adUnitSectionJSON,
                        final Map<String, com.applovin.impl.mediation.debugger.b.b.b_2> adUnitsById,
                        final MaxAdFormat adFormat, final n sdk) {
        final List<b_2> adUnits = new ArrayList<b_2>();
        JSONArray adSourceJSON = JsonUtils.getJSONArray(adUnitSectionJSON, key, new JSONArray());
        for (int i = 0; i < adSourceJSON.length(); i++) {
            final JSONObject adUnitJson = JsonUtils.getJSONObject(adSourceJSON, i, null);
            if (adUnitJson != null) {
                final com.applovin.impl.mediation.debugger.b.b.b_2 adSourceData = adUnitsById.get(JsonUtils.getString(adUnitJson, StringDecryptor.decrypt(""), ""));
                if (adSourceData != null) {
                    adUnits.add(new b_2(adUnitJson, adFormat, adSourceData, sdk));
                }
            }
        }
        return adUnits;
    }

    public List<b_2> a() {
        return c;
    }

    public List<b_2> b() {
        return d;
    }

    public boolean c() {
        return b;
    }

    public List<com.applovin.impl.mediation.debugger.a.b_2> d() {
        return e;
    }
}
