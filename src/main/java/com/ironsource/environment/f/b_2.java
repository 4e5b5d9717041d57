/*
 * Copies a_2's strings into a mutable list, passes that list to an m instance to get a JSON
 * object, then swaps one nested object in that result for its converted form.
 */
package com.ironsource.environment.f;

import com.beldetec.vpn.StringDecryptor;
import com.ironsource.mediationsdk.m;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class b_2 {

    public final ArrayList<String> a = new ArrayList<>(new a_2().a);

    private final m b = new m();

    @NotNull
    public final JSONObject a() throws JSONException {
        final JSONObject jsonObject = b.a(a);
        return a(jsonObject);
    }

    /**
     * Mutates json and returns that same object rather than a copy; optJSONObject yields null for
     * a missing or non-object value, and that null is still passed to the converter.
     */
    public static JSONObject a(final JSONObject json) throws JSONException {

        // replace the nested object by its converted form when there is one
        final JSONObject listB = json.optJSONObject(StringDecryptor.decrypt(""));
        final JSONObject joinLists = com.ironsource.environment.c.b_2.a(listB);
        if (joinLists != null) {
            json.put(StringDecryptor.decrypt(""), joinLists);
        }

        return json;
    }

}
