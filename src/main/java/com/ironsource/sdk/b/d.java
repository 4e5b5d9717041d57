/*
 * Holds four named visibility flags in a map and exports them as JSON for the bridge's state
 * messages.
 */
package com.ironsource.sdk.b;

import android.view.View;

import java.util.HashMap;

import com.beldetec.vpn.StringDecryptor;
import org.json.JSONObject;

public final class d {

    /**
     * b and c start INVISIBLE; the map copies their values only at construction, so changing them
     * later does not touch the map.
     */
    int b;
    int c;
    HashMap<String, Boolean> a;

    d() {
        b = View.INVISIBLE;
        c = View.INVISIBLE;
        final d self = this;

        // Anonymous subclass initializer; self lets it read this instance's fields.
        a = new HashMap<String, Boolean>() {{
            put(StringDecryptor.decrypt(""), self.b == View.VISIBLE);
            put(StringDecryptor.decrypt(""), self.c == View.VISIBLE);
            put(StringDecryptor.decrypt(""), false);
            put(StringDecryptor.decrypt(""), false);
        }};
    }

    public final JSONObject a() {
        return new JSONObject(a);
    }
}
