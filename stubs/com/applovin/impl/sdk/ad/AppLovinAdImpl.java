// Stand-in for AppLovin SDK internal AppLovinAdImpl (not served): an ad with its source and zone.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.n;

import org.json.JSONObject;

public abstract class AppLovinAdImpl extends AppLovinAdBase {
    private final b_2 source;
    private final d zone;

    protected AppLovinAdImpl(JSONObject adObject, JSONObject fullResponse, b_2 source, n sdk) {
        super(adObject, fullResponse, sdk);
        this.source = source != null ? source : b_2.a;
        this.zone = d.a(getStringFromAdObject("zone_id", ""));
    }

    public b_2 getSource() {
        return source;
    }

    public d getAdZone() {
        return zone;
    }
}
