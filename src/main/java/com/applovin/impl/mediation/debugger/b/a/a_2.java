/*
 * Represents one section of the debugger list parsed from JSON: two strings, an ad format and a
 * list of c_2 entries, each built with the shared ad unit map. Sections sort by the second string
 * ignoring case, and e() chooses the entry to display, preferring the first flagged entry.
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

public class a_2
        implements Comparable {
    private final String a;
    private final String b;
    private final MaxAdFormat c;
    private final List<c_2> e;
    private final c_2 d;

    public a_2(final JSONObject adUnitSectionObject,
               final Map<String, com.applovin.impl.mediation.debugger.b.b.b_2> adUnitsById,
               final n sdk) {
        this.a = JsonUtils.getString(adUnitSectionObject, StringDecryptor.decrypt(""), "");
        this.b = JsonUtils.getString(adUnitSectionObject, StringDecryptor.decrypt(""), "");
        // c stays null when no format is produced, and c() falls back to a fixed string in that
        // case.
        this.c = MaxAdFormat.formatFromString(JsonUtils.getString(adUnitSectionObject, StringDecryptor.decrypt(""), null));

        JSONArray adUnitsJSON = JsonUtils.getJSONArray(adUnitSectionObject, StringDecryptor.decrypt(""), new JSONArray());
        this.e = new ArrayList<c_2>(adUnitsJSON.length());

        // The first entry whose c() is true becomes the primary one
        c_2 primaryAdUnit = null;
        for (int i = 0; i < adUnitsJSON.length(); i++) {
            JSONObject adSourceObject = JsonUtils.getJSONObject(adUnitsJSON, i, null);
            if (adSourceObject != null) {
                final c_2 adUnit = new c_2(adSourceObject, adUnitsById, this.c, sdk);
                this.e.add(adUnit);

                if (primaryAdUnit == null && adUnit.c()) {
                    primaryAdUnit = adUnit;
                }
            }
        }

        this.d = primaryAdUnit;
    }

    /**
     * Returns the first entry, or null for a section without entries.
     */
    private c_2 g() {
        return !this.e.isEmpty() ? this.e.get(0) : null;
    }

    /**
     * Case is ignored, so sections whose b values are "Banner" and "banner" compare equal, and the
     * stable Collections.sort keeps them in input order.
     */
    public int a(final a_2 other) {
        return this.b.compareToIgnoreCase(other.b);
    }

    public String a() {
        return this.a;
    }

    public String b() {
        return this.b;
    }

    public String c() {
        return c != null ? this.c.getDisplayName() : StringDecryptor.decrypt("");
    }

    @Override
    public int compareTo(final Object another) {
        return a((a_2) another);
    }

    public MaxAdFormat d() {
        return c;
    }

    /**
     * Returns the flagged entry if there is one, else the first entry, else null when the list is
     * empty.
     */
    public c_2 e() {
        return d == null ? g() : d;
    }

    /**
     * Joins b, a and the display string from c() with separator strings.
     */
    public String f() {
        return StringDecryptor.decrypt("") + this.b + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + this.a +
                StringDecryptor.decrypt("") + c();
    }
}
